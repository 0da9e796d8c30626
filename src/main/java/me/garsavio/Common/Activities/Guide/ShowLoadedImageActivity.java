/*
 * Shows one image loaded into a WebImageView. After a 2000 ms delay it opens the main page and
 * finishes, by way of LaunchDelayRunnable and FinishToMainRunnable.
 */
package me.garsavio.Common.Activities.Guide;

import android.app.Activity;
import android.os.Bundle;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.cache.PushSettings;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class ShowLoadedImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature and flags are set before setContentView, because Android rejects
        // feature requests once content is added.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(LayoutRes.show_loaded_image_view);
        WebImageView webImageView = (WebImageView) findViewById(ViewIds.image_view);
        // The string given to loadImage is whatever PushSettings returns from getUserId.
        String userId = PushSettings.getInstance(this).getUserId();
        webImageView.setNeedEncrypt(false);
        webImageView.loadImage(userId, getApplicationContext());
        new Thread(new LaunchDelayRunnable(this)).start();
    }
}
