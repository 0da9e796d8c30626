package me.garsavio.Common.net.alipay;

import android.content.Context;

import com.alipay.client.security.RSASignature;

import java.io.IOException;

import org.apache.http.client.methods.HttpUriRequest;

import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

/**
 * Asks Alipay's WAP gateway for the request token of one order: the first of the two calls of a
 * WAP payment, PayViaWapActivity makes the second one with the token. The order goes in req_data
 * as XML; the call is signed with the app's RSA key (sec_id 0001) over its fields in name order
 * and not URL-encoded, as PayViaWapActivity.buildPayUrl signs the second call. The gateway's
 * reply (form-encoded, with res_data or res_error) is handed on as the result's String value:
 * PayViaWapActivity reads the token out of it.
 */
public class AlipayOrderRequest extends ApiRequest {
	private static final String GATEWAY = "http://wappaygw.alipay.com/service/rest.htm";
	private static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	private static final String SELLER = "YOUR_ALIPAY_SELLER_ACCOUNT";
	private static final String PRIVATE_KEY = "YOUR_ALIPAY_PRIVATE_KEY";
	/**
	 * The card kind a payment is limited to, by the option the user chose: 0 any (no limit), 1
	 * debit cards, 2 credit cards.
	 */
	private static final String[] CASHIER_CODES = {null, "DEBITCARD", "CREDITCARD"};

	private final String orderNo;
	private final String subject;
	private final String price;
	private final String callbackUrl;
	private final int paymentType;
	private final String requestId;

	public AlipayOrderRequest(String orderNo, String subject, String price, String callbackUrl, int paymentType,
			RequestListener listener) {
		super(listener);
		this.orderNo = orderNo;
		this.subject = subject;
		this.price = price;
		this.callbackUrl = callbackUrl;
		this.paymentType = paymentType;
		// One id per call, so the gateway can tell a resent call from a new one.
		this.requestId = orderNo + "_" + System.currentTimeMillis();
	}

	/**
	 * The order as the gateway reads it, e.g. for order 1001 of 5 yuan:
	 * &lt;direct_trade_create_req&gt;&lt;subject&gt;..&lt;/subject&gt;&lt;out_trade_no&gt;1001&lt;/out_trade_no&gt;&lt;total_fee&gt;5&lt;/total_fee&gt;...
	 */
	String buildReqData() {
		StringBuilder xml = new StringBuilder("<direct_trade_create_req>");
		appendTag(xml, "subject", subject);
		appendTag(xml, "out_trade_no", orderNo);
		appendTag(xml, "total_fee", price);
		appendTag(xml, "seller_account_name", SELLER);
		appendTag(xml, "call_back_url", callbackUrl);
		// 0 and values outside the table add no cashier_code, so any card can pay.
		if (paymentType > 0 && paymentType < CASHIER_CODES.length) {
			appendTag(xml, "cashier_code", CASHIER_CODES[paymentType]);
		}
		xml.append("</direct_trade_create_req>");
		return xml.toString();
	}

	private static void appendTag(StringBuilder xml, String name, String value) {
		xml.append('<').append(name).append('>');
		if (value != null) {
			// Values are escaped for XML, so an &, < or > in the subject cannot break the req_data
			// document.
			xml.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		xml.append("</").append(name).append('>');
	}

	@Override
	public String getPath() {
		return "/service/rest.htm";
	}

	@Override
	public HttpMethod getMethod() {
		return HttpMethod.Post;
	}

	/**
	 * The gateway's own address, without the app's common parameters (through ApiConfig.toServer
	 * like every address the app builds).
	 */
	@Override
	public String getUrl() {
		return ApiConfig.toServer(GATEWAY);
	}

	/**
	 * The app's session cookie is for the app's servers only.
	 */
	@Override
	protected HttpUriRequest buildHttpRequest() throws IOException {
		HttpUriRequest request = super.buildHttpRequest();
		request.removeHeaders("Cookie");
		return request;
	}

	@Override
	protected String[] getParamPairs() {
		// In name order: the signature covers exactly these pairs, joined as name=value&...
		String[] pairs = new String[] {
				"format", "xml",
				"partner", PARTNER,
				"req_data", buildReqData(),
				"req_id", requestId,
				"sec_id", "0001",
				"service", "alipay.wap.trade.create.direct",
				"v", "2.0" };
		StringBuilder content = new StringBuilder();
		// The array has an even length, so pairs[i + 1] always exists; values go in raw.
		for (int i = 0; i < pairs.length; i += 2) {
			if (i > 0) {
				content.append('&');
			}
			content.append(pairs[i]).append('=').append(pairs[i + 1]);
		}
		// The sign pair goes last; its value is computed from content, which does not include it.
		String[] signed = new String[pairs.length + 2];
		System.arraycopy(pairs, 0, signed, 0, pairs.length);
		signed[pairs.length] = "sign";
		signed[pairs.length + 1] = RSASignature.a(content.toString(), PRIVATE_KEY, "utf-8");
		return signed;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		return new Result(response);
	}
}
