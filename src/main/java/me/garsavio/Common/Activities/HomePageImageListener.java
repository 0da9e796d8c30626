/*
 * Routes a tap on a pager image by its type. Type "n" opens a news detail page and "d" a clinic
 * doctors page, each keyed by the image id parsed as an integer; other types do nothing.
 */
package me.garsavio.Common.Activities;

import me.garsavio.Common.View.ImageTag;
import me.garsavio.Common.View.OnImageClickListener;
import me.garsavio.Common.api.LaunchImage;
import me.garsavio.G7Annotation.router.Router;

class HomePageImageListener implements OnImageClickListener {

	final HomePageActivity activity;

	HomePageImageListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageClick(ImageTag tag) {
		LaunchImage image = (LaunchImage) tag;
		String type = image.getType();
		String id = image.getId();
		// The id must be a decimal integer string, because Integer.parseInt throws
		// NumberFormatException otherwise.
		if ("n".equals(type)) {
			Router.open(this.activity, "garsavio://mediacenter/news/detail/",
					new Object[] { "z0", Integer.valueOf(Integer.parseInt(id)) });
		} else if ("d".equals(type)) {
			Router.open(this.activity, "garsavio://clinic/doctors/",
					new Object[] { "f2", Integer.valueOf(Integer.parseInt(id)) });
		} else if ("s".equals(type)) {
			;
		}

	}
}
