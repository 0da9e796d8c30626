/*
 * Serves two kinds of request, chosen by the constructor flag. When isFavored is true it handles a
 * favourite action, closes progress dialog 10 and shows a success or failure toast. When it is
 * false it handles a status query and hides the favourite button if the item is already favoured.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

// 收藏处理回调
class FavorCallback implements RequestListener {
    final KnowledgePediaWapActivity activity;
    /**
     * True for the favourite action and false for the status query; it decides both the dialog
     * handling and the toast text.
     */
    final boolean isFavored;

    FavorCallback(KnowledgePediaWapActivity activity, boolean z) {
        this.activity = activity;
        this.isFavored = z;
    }

    @Override
    public void onError(ApiRequest req, Exception ex) {
        if (this.isFavored) {
            this.activity.dismissDialog(10);
        }
        String str = "载入失败";
        if (this.isFavored) {
            str = "操作失败";
        }
        Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        if (result == null || result.getValue() == null) {
            onError(req, null);
        } else if (this.isFavored) {
            this.activity.dismissDialog(10);
            FavorResult fRes = (FavorResult) result.getValue();
            String str = "操作失败";
            if (fRes.success) {
                str = "操作成功";
            }
            Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
        } else {
            // is_favor true hides the button and false shows it.
            this.activity.mFavorButton.setVisibility(((FavorStatus) result.getValue()).isFavor ? View.GONE : View.VISIBLE);
        }
    }
}
