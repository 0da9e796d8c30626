/*
 * Previews a picked photo and lets the user accept it. setupLayout decodes the image at the
 * intent's data URI, sampled for 500 by 500, and shows it. The confirm click returns the incoming
 * intent with RESULT_OK.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.util.BitmapUtils;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;

@Route(url = "garsavio://problem/confirm_photo")
public class ConfirmPhotoActivity extends CYDoctorActivity {

    @InjectView(name = "photo")
    private ImageView mPhoto;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        setContentView(LayoutRes.activity_confirm_photo);
        // Runs after setContentView so the layout's photo view exists to bind into mPhoto.
        ViewInjector.injectViews(this, this);

        getTitleBar().setTitle("确认照片");

        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(BitmapUtils.getFilePath(this, getIntent().getData()), 500, 500);
        mPhoto.setImageBitmap(bitmap);
    }

    @ClickBinding(names = "confirm")
    private void onConfirmBtnClicked(View button) {
        // Returning the incoming intent hands the caller back its own data URI.
        setResult(RESULT_OK, getIntent());
        finish();
    }

}
