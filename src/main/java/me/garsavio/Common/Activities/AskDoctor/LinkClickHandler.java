package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;
import android.widget.Toast;

import java.net.URLDecoder;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.span.LinkCallback;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.StringResources;

class LinkClickHandler implements LinkCallback{

	final ProblemDetailActivity361 activity;

	LinkClickHandler(final ProblemDetailActivity361 activity) {
		this.activity = activity;
	}

	@Override
	public void onLinkClick(String url) {
		if (url.startsWith("http") || url.startsWith("https")) {
			new AlertDialog.Builder(this.activity)
				.setMessage("您要使用浏览器访问该链接吗？")
				.setPositiveButton(StringResources.ok, new OpenLinkListener(this, url))
				.setNegativeButton(StringResources.cancel, null)
				.create()
				.show();
		} else {
			String paramString = url.substring(url.indexOf("//") + 2);
			String[] params = paramString.split("/");
			if (params.length < 3) {
				return;
			}

			String category = params[0];
			String cid = params[1];
			// This decode overload takes no charset, so it uses the platform default charset.
			String keyword = URLDecoder.decode(params[2]);

			if (category.equals("1") || category.equals("8")) {
				Toast.makeText(this.activity, "暂时无法提供该症状的详细信息", Toast.LENGTH_SHORT).show();
			} else if (category.equals("0") || category.equals("2") || category.equals("3") || category.equals("7")) {
				this.activity.showDialog(71);
				ApiRequest request = this.activity.createExplanationRequest(category, cid, keyword);

				this.activity.getRequestManager().sendRequest(request);
			} else if (category.equals("10")) {
				Router.route(this.activity, "garsavio://knowledge/nearby/",
						"z4", 1,
						"j1", keyword);
			} else if (category.equals("11")) {
				Router.route(this.activity, "garsavio://nearby/detail/",
						"z0", cid);
			} else {
				Toast.makeText(this.activity, "暂时无法提供该词条的详细信息", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
