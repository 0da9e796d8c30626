/*
 * Binds a DiseaseInfo into a possible-disease cell. The name and message go to text views, and the
 * rate is turned into the layout weight of the possibility view.
 */
package me.garsavio.Common.cells;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import me.garsavio.Common.consult.result.DiseaseInfo;
import me.garsavio.G7Annotation.adapter.ViewBinder;

public class PossibleDiseaseCell extends ViewBinder {
    @Override
    public Object createHolder() {
        return new PossibleDiseaseHolder();
    }

    @Override
    public void setViewContents(Context context, Object holder, Object data) {
        bindPossibleDisease(context, holder, (DiseaseInfo) data);
    }

    /**
     * Binds the data straight into a cell view, through the holder kept in the view's tag.
     */
    public void bindPossibleDisease(Context context, View view, Object data) {
        bindView(context, view, data);
    }

    public void bindPossibleDisease(Context context, Object holder, DiseaseInfo possibleDisease) {
        PossibleDiseaseHolder helper = (PossibleDiseaseHolder) holder;
        helper.mDiseaseNameView.setText(possibleDisease.getDiseaseName());
        helper.mDiseaseMsgView.setText(possibleDisease.getMessage());
        // set the progress bar
        // (1 - r) / r
        double r = possibleDisease.getRate();
        // The view's parent must be a LinearLayout or this cast throws. The params are set back so
        // the new weight takes effect.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) helper.mPossibilityView.getLayoutParams();
        lp.weight = (float) ((1 - r) / r);
        helper.mPossibilityView.setLayoutParams(lp);
    }
}
