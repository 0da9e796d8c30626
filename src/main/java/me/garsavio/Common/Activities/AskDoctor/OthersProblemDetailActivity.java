package me.garsavio.Common.Activities.AskDoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.garsavio.Common.Data.Survey;
import me.garsavio.Common.cache.RecentViewCache;
import me.garsavio.Common.cache.SurveyCache;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://problem/others/")
public class OthersProblemDetailActivity extends ProblemDetailActivity {

    private static final int DIALOG_DELETE = 7792;
    private static final int DIALOG_FAVORITE = 7793;

    protected View problemBottomView;

    private View relatedFooterView;

    /**
     * Calls addFavorite on RecentViewCache for this id whatever isCollect is, then adds the
     * title-bar button that matches isCollect.
     */
    void updateFavoriteButton(boolean isCollect) {
        RecentViewCache.getInstance(getApplicationContext()).addFavorite(getProblemId(), null);

        if (isCollect) {
            getTitleBar().addButton("取消收藏", new CollapseSecondaryClickListener(this));
        } else {
            getTitleBar().addButton("收藏", new ExpandSecondaryClickListener(this));
        }
    }

    /**
     * Returns null whenever SurveyCache.isProbFresh() is true, so a footer is built only when it
     * is false. disType is 1 only when a cached survey exists, and 2 in every other case.
     */
    private View createSurveyFooter() {
        boolean getFromDisk = false;
        Survey survey = null;
        int disType;
        if (SurveyCache.getInstance(this).getSurvey() != null) {
            if (!SurveyCache.getInstance(this).isProbFresh()) {
                getFromDisk = true;
            }
            if (getFromDisk) {
                survey = SurveyCache.getInstance(this).getSurvey();
                disType = 1;
            } else {
                disType = 2;
            }
        } else {
            if (!SurveyCache.getInstance(this).isProbFresh()) {
                getFromDisk = true;
            }
            if (getFromDisk) {
                disType = 2;
            } else {
                disType = 2;
            }
        }
        if (!getFromDisk) {
            return null;
        }

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dHView = mInflater.inflate(LayoutRes.satisfaction_survey_simple_view, null);

        // The survey's own title is used only for a non-empty cached survey; otherwise a fixed
        // default title is shown.
        if (disType == 1 && survey != null && !survey.isEmpty()) {
            ((TextView) dHView.findViewById(ViewIds.title)).setText(survey.getSurveyTitle());
        } else {
            ((TextView) dHView.findViewById(ViewIds.title)).setText("用户满意度调查");
        }
        // The listener receives disType and the survey, which may be null when disType is 2.
        dHView.setOnClickListener(new SurveyClickListener(this, disType, survey));

        return dHView;
    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);

        problemBottomView = findViewById(ViewIds.problem_bottom_view);

        findViewById(ViewIds.free_ask).setOnClickListener(new MineProblemsClickListener(this));

        findViewById(ViewIds.related_contents).setOnClickListener(new OthersRelatedClickListener(this));

        getTitleBar().setTitle("提问详情");
    }

    @Override
    protected void reloadContent() {
        initBottomView();

    }

    /**
     * Shows the bottom bar (free ask, related contents) once the problem has loaded.
     */
    protected void initBottomView() {
        problemBottomView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.activity_others_problem_detail;
    }

    /**
     * Does nothing for the user's own problems. For others, it adds the favorite button from the
     * collected state. The old survey footer is removed before a new one is built, so repeated
     * calls never stack footers.
     */
    @Override
    protected void onContentReady() {
        if (!isMine()) {
            getTitleBar().setVisibility(View.VISIBLE);

            boolean hasFavorite = RecentViewCache.getInstance(getApplicationContext()).isCollected(getProblemId());
            if (hasFavorite) {
                getTitleBar().addButton("取消收藏", new CollapseClickListener(this));
            } else {
                getTitleBar().addButton("收藏", new ExpandClickListener(this));
            }

            if (null != relatedFooterView) {
                refreshView.getRefreshListView().removeFooterView(relatedFooterView);
                relatedFooterView = null;
            }
            relatedFooterView = createSurveyFooter();

            if (relatedFooterView != null) {
                refreshView.getRefreshListView().addFooterView(relatedFooterView);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the survey clears the cached survey and removes its footer at once.
        if (requestCode == 56269) {
            if (resultCode == Activity.RESULT_OK) {
                SurveyCache.getInstance(this).clearSurvey();
                if (relatedFooterView != null) {
                    refreshView.getRefreshListView().removeFooterView(relatedFooterView);
                    relatedFooterView = null;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both ids give a progress dialog with a fixed message; other ids fall through to the parent.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DIALOG_DELETE: {
            String msg = getString(StringResources.delete_problem_into);
            Dialog dialog = DialogFactory.createProgressDialog(this, msg, null);
            return dialog;
        }
        case DIALOG_FAVORITE: {
            String msg = getString(StringResources.collect_problem_info);
            Dialog dialog = DialogFactory.createProgressDialog(this, msg, null);
            return dialog;
        }
        }
        return super.onCreateDialog(id);
    }
}
