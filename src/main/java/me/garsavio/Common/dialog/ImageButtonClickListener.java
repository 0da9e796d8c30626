/*
 * Shared by all six image buttons: it reads the tapped button's tag, closes the dialog, then
 * passes the tag to the dialog's listener if one is set.
 */
package me.garsavio.Common.dialog;

import android.view.View;

//图片按钮点击监听器
final class ImageButtonClickListener implements android.view.View.OnClickListener {

    final AddImageDialog owner;

    ImageButtonClickListener(AddImageDialog addimagedialog) {
        owner = addimagedialog;
    }

    public void onClick(View view) {
        String s = (String) view.getTag();
        owner.dismiss();
        if (owner.listener != null) {
            owner.listener.onImageSelected(s);
        }
    }
}
