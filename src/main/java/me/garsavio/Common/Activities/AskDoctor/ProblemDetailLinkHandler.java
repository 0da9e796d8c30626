package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;
import android.widget.Toast;

import java.net.URLDecoder;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.span.LinkCallback;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.StringResources;

class ProblemDetailLinkHandler
        implements LinkCallback {
    ProblemDetailLinkHandler(ProblemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClick(String link) {
        ApiRequest request;
        // The https test adds nothing, since every https link also starts with http.
        if (!link.startsWith("http") && !link.startsWith("https")) {
            // 站内链接格式: scheme://类型/编号/关键词
            String[] parts = link.substring(link.indexOf("//") + 2).split("/");
            // Links with fewer than three parts after the scheme are ignored without feedback.
            if (parts.length >= 3) {
                String type = parts[0];
                // From here on, link holds the id part rather than the full link.
                link = parts[1];
                // Single-argument URLDecoder.decode uses the platform default charset.
                String keyword = URLDecoder.decode(parts[2]);
                if (!type.equals("1") && !type.equals("8")) {
                    if (!type.equals("0") && !type.equals("2") && !type.equals("3") && !type.equals("7")) {
                        if (type.equals("10")) {
                            Router.openUrl(this.activity, "garsavio://knowledge/nearby/", new Object[]{"z4", Integer.valueOf(1), "j1", keyword});
                        } else if (type.equals("11")) {
                            Router.openUrl(this.activity, "garsavio://nearby/detail/", new Object[]{"z0", link});
                        } else {
                            Toast.makeText(this.activity, "暂时无法提供该词条的详细信息", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        this.activity.showDialog(71);
                        request = this.activity.createExplanationRequest(type, link, keyword);
                        this.activity.getRequestManager().sendRequest(request);
                    }
                } else {
                    Toast.makeText(this.activity, "暂时无法提供该症状的详细信息", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            new AlertDialog.Builder(this.activity).setMessage("您要使用浏览器访问该链接吗？").setPositiveButton(StringResources.ok, new OpenLinkClickListener(this, link)).setNegativeButton(StringResources.cancel, null).create().show();
        }

    }

    final ProblemDetailActivity activity;
}
