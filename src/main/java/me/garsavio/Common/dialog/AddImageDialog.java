/*
 * Shows a dialog of six image buttons, each tagged with a title string. A tap goes through one
 * shared ImageButtonClickListener, which closes the dialog and hands that tag to the
 * ImageSelectListener given to the constructor.
 */
package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import me.garsavio.R;

public class AddImageDialog extends Dialog {

    /**
     * Receives the tapped button's tag and is read by ImageButtonClickListener at click time; when
     * it is null, a tap only closes the dialog.
     */
    ImageSelectListener listener;

    public AddImageDialog(Context context, int i, ImageSelectListener imageselectlistener) {
        super(context, i);
        listener = imageselectlistener;
        setContentView(R.layout.add_image_dialog_view);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This local hides the field only inside onCreate; the shared click listener still reads
        // the field through its owner.
        ImageButtonClickListener listener = new ImageButtonClickListener(this);

        //设置tag值
        findViewById(R.id.image_button1).setTag(getContext().getString(R.string.image_title1));
        findViewById(R.id.image_button2).setTag(getContext().getString(R.string.image_title2));
        findViewById(R.id.image_button3).setTag(getContext().getString(R.string.image_title3));
        findViewById(R.id.image_button4).setTag(getContext().getString(R.string.image_title4));
        findViewById(R.id.image_button5).setTag(getContext().getString(R.string.image_title5));
        findViewById(R.id.image_button6).setTag(getContext().getString(R.string.image_title6));

        findViewById(R.id.image_button1).setOnClickListener(listener);
        findViewById(R.id.image_button2).setOnClickListener(listener);
        findViewById(R.id.image_button3).setOnClickListener(listener);
        findViewById(R.id.image_button4).setOnClickListener(listener);
        findViewById(R.id.image_button5).setOnClickListener(listener);
        findViewById(R.id.image_button6).setOnClickListener(listener);
    }


}
