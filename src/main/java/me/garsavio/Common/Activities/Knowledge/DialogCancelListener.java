/*
 * Dismisses dialog 10 when the user cancels it, swallowing the IllegalArgumentException that
 * dismissDialog throws for an id that was never shown.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.content.DialogInterface;

// 收藏进度对话框取消时移除
class DialogCancelListener implements DialogInterface.OnCancelListener {
    final KnowledgePediaWapActivity activity;

    DialogCancelListener(KnowledgePediaWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            this.activity.dismissDialog(10);
        } catch (IllegalArgumentException e) {
        }
    }
}
