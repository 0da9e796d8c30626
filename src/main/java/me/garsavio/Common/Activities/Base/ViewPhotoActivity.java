/*
 * Shows an image given in the intent extras. A local file path under j4 goes to the system viewer
 * through an ACTION_VIEW intent, and this screen closes at once. A URL under j5 is loaded into the
 * WebImageView while progress dialog 1 shows; cancelling that dialog is handled by
 * PhotoDialogCancelListener.
 */
package me.garsavio.Common.Activities.Base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import me.garsavio.R;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.util.DialogFactory;

@Route(url = "garsavio://utility/view_image/")
public class ViewPhotoActivity extends CYDoctorActivity {
    WebImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_photo_view);
        this.imageView = (WebImageView) this.findViewById(R.id.image_view);
        Bundle bundle = this.getIntent().getExtras();
        // j4 wins when both keys are present; with neither, only the empty image view and title
        // show. Extras must exist, since bundle is used without a null check.
        if (bundle.containsKey("j4")) {
            String strFileImag = bundle.getString("j4");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(new File(strFileImag)), "image/*");
            this.startActivity(intent);
            this.finish();
        } else if (bundle.containsKey("j5")) {
            String url = bundle.getString("j5");
            // The URL is set on the view before displayImage, which receives only the view and a
            // callback.
            this.imageView.setImageURL(url);
            this.showDialog(1);
            me.garsavio.Common.image.ImageLoader.getInstance(this).displayImage(this.imageView, new
                    PhotoLoadCallback(this));
        }

        // Also runs in the j4 branch, since finish only schedules the close.
        this.getTitleBar().setTitle(this.getString(R.string.view_image));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                return DialogFactory.createProgressDialog(this, this
                        .getString(R.string.downloading_image),
                        new PhotoDialogCancelListener(this));
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }
}
