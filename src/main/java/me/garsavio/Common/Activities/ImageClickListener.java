/*
 * Opens the destination behind the logo image. Type "n" opens a news detail page and "s" a short
 * news list, each given the image id plus fixed default arguments. An empty image, or any other
 * type, makes the click do nothing.
 */
package me.garsavio.Common.Activities;

import android.view.View;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.Data.IndexImage;

class ImageClickListener implements View.OnClickListener {

    final HomePageActivity activity;
    final IndexImage image;

    ImageClickListener(HomePageActivity activity, IndexImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        if (!this.image.isEmpty()) {
            // Route arguments pair each key with the value that follows it.
            if (this.image.getImageType().equals("n")) {
                Router.open(this.activity, "garsavio://mediacenter/news_detail/",
                        new Object[] { "z0", Integer.valueOf(this.image.getImageId()), "d2", "", "d3", Boolean.valueOf(false), "d5", Integer.valueOf(0), "d7", "健康播报", "g8", "" });
            } else if (this.image.getImageType().equals("s")) {
                Router.open(this.activity, "garsavio://shortnews/news_list/",
                        new Object[] { "h3", Integer.valueOf(this.image.getImageId()), "h4", "", "d9", Boolean.valueOf(false) });
            }
        }
    }

}
