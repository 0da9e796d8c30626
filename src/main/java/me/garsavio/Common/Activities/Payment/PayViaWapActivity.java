/*
 * Runs an Alipay WAP payment inside a WebView. onCreate shows a redirect dialog and sends an
 * AlipayOrderRequest built from the order number, subject, price and payment type in the intent.
 * parseRequestToken extracts the request token from a gateway reply, and buildPayUrl turns that
 * token into a signed gateway URL. The back key steps back through WebView history before it
 * leaves the page.
 */
package me.garsavio.Common.Activities.Payment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.alipay.client.security.RSASignature;

import java.net.URLDecoder;
import java.net.URLEncoder;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.net.alipay.AlipayOrderRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://pay/wap/")
public class PayViaWapActivity extends CYDoctorNetworkActivity {
    private String orderNo;
    private int paymentType;
    WebView webView;

    String parseRequestToken(String response) {
        String requestToken = null;
        // A reply that contains res_error= yields null at once, and so does a reply without
        // res_data=.
        if (!response.contains("res_error=")) {
            String KEY_DATA = "res_data=";
            String decryptedData = null;
            int dataStart = response.indexOf(KEY_DATA);
            if (dataStart >= 0) {
                int dataEnd = response.indexOf("&", dataStart);
                String encryptedData;
                if (dataEnd < 0) {
                    // With no & after it, res_data runs to the end of the reply. For
                    // res_data=abc&x=1 the slice runs from index 9 to 12, which gives abc.
                    encryptedData = response.substring(KEY_DATA.length() + dataStart);
                } else {
                    encryptedData = response.substring(KEY_DATA.length() + dataStart, dataEnd);
                }
                try {
                    encryptedData = URLDecoder.decode(encryptedData, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    // A URL-decoding failure is printed and returns null rather than searching the
                    // undecoded text.
                    return null;
                }
                // if decryption fails, the decoded data is searched as it is
                decryptedData = encryptedData;
                try {
                    decryptedData = RSASignature.a(encryptedData, "YOUR_ALIPAY_PRIVATE_KEY");
                } catch (Exception e2) {
                    Log.e("AliPay", "Result Data Decrypt Error", e2);
                }
                int KEY_REQUEST_TOKEN_START_TAG = decryptedData.indexOf("<request_token>");
                int KEY_REQUEST_TOKEN_END_TAG = decryptedData.indexOf("</request_token>");
                // Both tags must be found, with the closing tag not before the opening one. For
                // <request_token>T1</request_token> the start is 0 and the end is 17, so the token
                // is the text from index 15 to 17, which is T1.
                if (KEY_REQUEST_TOKEN_START_TAG >= 0 && KEY_REQUEST_TOKEN_END_TAG >= 0 && KEY_REQUEST_TOKEN_END_TAG >= KEY_REQUEST_TOKEN_START_TAG) {
                    KEY_DATA = "<request_token>";
                    requestToken = decryptedData.substring(KEY_DATA.length() + KEY_REQUEST_TOKEN_START_TAG, KEY_REQUEST_TOKEN_END_TAG);
                }
            }
        }
        return requestToken;
    }

    final String buildPayUrl(String token) {
        // The token is wrapped in the auth_and_execute_req XML that is sent as req_data.
        String reqData = String.format("<auth_and_execute_req><request_token>%s</request_token></auth_and_execute_req>", token);
        String url = "http://wappaygw.alipay.com/service/rest.htm?";
        String string = String.format("format=xml&partner=%s&req_data=%s&sec_id=0001&service=alipay.wap.auth.authAndExecute&v=2.0", new Object[]{"YOUR_ALIPAY_PARTNER_ID", reqData});
        // The signature is computed over the query with req_data left unencoded, and the signature
        // itself is then URL-encoded. The query that is sent differs only in that req_data is
        // URL-encoded.
        String sign = URLEncoder.encode(RSASignature.a(string, "YOUR_ALIPAY_PRIVATE_KEY", ""));
        String query = String.format("format=xml&partner=%s&req_data=%s&sec_id=0001&service=alipay.wap.auth.authAndExecute&v=2.0", new Object[]{"YOUR_ALIPAY_PARTNER_ID", URLEncoder.encode(reqData)});
        return url + query + "&sign=" + sign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        getTitleBar().setTitle("支付宝wap支付");
        getTitleBar().showBackButton();
        this.webView = (WebView) findViewById(R.id.web_view);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new PayViaWapWebViewClient(this));
        // Dialog 98 is the redirect-to-Alipay progress dialog from onCreateDialog, shown before
        // the order request goes out.
        showDialog(98);
        Bundle extras = getIntent().getExtras();
        this.orderNo = extras.getString("z0");
        this.paymentType = extras.getInt("z4");
        String payPrice = extras.getString("g9");
        String subject = extras.getString("d7");
        getRequestManager().sendRequest(new AlipayOrderRequest(this.orderNo, subject, payPrice, "garsavio://paymentfinish", this.paymentType, new PayViaWapCallback(this)));
    }

    @Override
    public Dialog onCreateDialog(int id) {
        if (id == 98) {
            return DialogFactory.createProgressDialog(this, getString(R.string.redirecting_alipay), null);
        }
        if (id == 99) {
            return DialogFactory.createProgressDialog(this, getString(R.string.redirecting_back), null);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. When the WebView has history, the page goes back one step
        // and consumes the event; otherwise normal back handling applies.
        if (keyCode != 4 || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webView.goBack();
        return true;
    }
}
