/*
 * Shows a disease's images as a grid of thumbnails in a WebView, each linking to its full image.
 * setupLayout reads the id and name from the intent extras, configures the WebView and calls
 * loadImagesOnce. That call blanks the page, shows the loading view and sends the images request,
 * and the load callback turns the result into HTML through buildImagesHtml. The loaded flag lets
 * the request go out at most once per activity instance.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.api.DiseaseImage;
import me.garsavio.Common.api.DiseaseImagesRequest;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.resources.ColorResources;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/**
 * 医学百科疾病图片详情页面。
 */
@Route(url = "garsavio://knowledge/disease/images/")
public class DiseaseImagesActivity extends CYDoctorNetworkActivity {
    View loadingProgress;
    WebView webView;
    View loadingView;
    TextView loadingTip;
    private String diseaseName;
    private String diseaseId;
    boolean loaded;

    public DiseaseImagesActivity() {
        loaded = false;
    }

    /**
     * Each image becomes a list item whose link target and image source are HTML-escaped.
     * String.valueOf writes a null URL as the text null instead of failing.
     */
    private String buildHtml(List images) {
        StringBuilder builder = new StringBuilder();
        builder.append("<html><head>");
        builder.append(buildStyle());
        builder.append("</head><body>");
        builder.append("<ul>");
        for (DiseaseImage img : (List<DiseaseImage>) images) {
            // 链接经过转义后再写入页面
            builder.append(String.format("<li><a href='%s'><img src='%s'></img></a></li>",
                    TextUtils.htmlEncode(String.valueOf(img.getOriginalUrl(false))),
                    TextUtils.htmlEncode(String.valueOf(img.getThumbnailUrl(false)))));
        }
        builder.append("</ul>");
        builder.append("</body>");
        return builder.toString();
    }

    /**
     * Package-level entry point for the load callback, which cannot reach the private builder.
     */
    final String buildImagesHtml(List images) {
        return buildHtml(images);
    }

    final void loadImagesOnce() {
        if (!this.loaded) {
            this.loaded = true;
            // Clears any earlier page content and hides the WebView while the loading view is up.
            this.webView.loadData("", "text/html", "utf-8");
            this.webView.setVisibility(View.GONE);
            this.loadingView.setVisibility(View.VISIBLE);
            this.loadingProgress.setVisibility(View.VISIBLE);
            this.loadingTip.setText(StringResources.pull_to_refresh_refreshing_label);
            getRequestManager().sendRequest(new DiseaseImagesRequest(this.diseaseId, new DiseaseImagesLoadCallback(this)));
        }
    }

    private String buildStyle() {
        float scale = (DeviceInfo.getInstance(getApplicationContext()).getScreenWidth() / 320.0f);
        // 尺寸按固定比例 1.0 计算，未使用 scale
        StringBuilder builder = new StringBuilder();
        builder.append("<style type='text/css'>");
        // Fixed 104-pixel cells in a 312-pixel list give three thumbnails per row, each 88 pixels
        // square.
        builder.append(String.format("li {float: left; width: %dpx; height: %dpx; text-align: center;}", (int) (104.0f * 1.0f), (int) (104.0f * 1.0f)));
        builder.append(String.format("ul {width: %dpx; padding-left: 0; margin: 0 auto;}", (int) (312.0f * 1.0f)));
        builder.append(String.format("img {height: %dpx; width: %dpx; border: 1px solid #0998dd; margin: auto}", (int) (88.0f * 1.0f), (int) (1.0f * 88.0f)));
        builder.append("</style>");
        return builder.toString();
    }

    @Override
    protected void setupLayout(Bundle paramBundle) {
        super.setupLayout(paramBundle);
        setContentView(LayoutRes.disease_images_web_view);

        this.loadingProgress = findViewById(ViewIds.loading_progress);
        this.loadingTip = (TextView) findViewById(ViewIds.loading_tip);
        this.loadingView = findViewById(ViewIds.loading_view);

        this.webView = (WebView) findViewById(ViewIds.web_view);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setBackgroundColor(getResources().getColor(ColorResources.web_bkg_color));
        this.webView.setWebViewClient(new DiseaseImagesWebViewClient(this));

        Bundle bundle = getIntent().getExtras();
        this.diseaseId = bundle.getString("z0");
        this.diseaseName = bundle.getString("z1");

        getTitleBar().setTitle(String.format(getString(StringResources.disease_image_title), new Object[]{diseaseName}));
        loadImagesOnce();
    }

    @Override
    public void onBackPressed() {
        // Goes back inside the WebView only when at least two history entries lie behind the
        // current one; otherwise the back key leaves the activity.
        if (this.webView.canGoBackOrForward(-2)) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
