/*
 * Returns the text typed into TextInputActivity. A click with non-empty text puts it in the "text"
 * extra, sets RESULT_OK and finishes, while empty text leaves the screen open and does nothing.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class SubmitTextClickListener implements View.OnClickListener {
    final TextInputActivity activity;

    SubmitTextClickListener(TextInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = this.activity.editText.getText().toString();
        if(!TextUtils.isEmpty(text)) {
            Intent data = new Intent();
            data.putExtra("text", text);
            this.activity.setResult(-1, data);
            this.activity.finish();
        }
    }
}
