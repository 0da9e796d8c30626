/*
 * Shows problems similar to a given problem. onCreate reads the problem id from the "f1" extra and
 * closes the screen when it is missing; otherwise it wires a ListStateController, a
 * SimilarProblemAdapter and an item click listener, then loads. loadSimilarProblems shows the
 * loading state, empties the adapter and sends a SimilarProblemsRequest answered by
 * SimilarProblemsCallback.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.os.Bundle;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.SimilarProblemAdapter;
import me.garsavio.Common.api.SimilarProblemsRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://problem/similars/")
public class SimilarProblemsActivity extends CYDoctorNetworkActivity {
    SimilarProblemAdapter adapter;
    String problemId;
    ListStateController statusView;

    void loadSimilarProblems(final String param) {
        this.statusView.setState(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
        // Clearing first keeps rows from an earlier load from showing while the new request is
        // pending.
        this.adapter.clearItems();
        SimilarProblemsRequest req = new SimilarProblemsRequest(param, new SimilarProblemsCallback(this));
        this.getRequestManager().sendRequest(req);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutRes.similar_problem_view);
        this.getTitleBar().setTitle("相似问答");
        this.problemId = this.getIntent().getExtras().getString("f1");
        // Returning right after finish skips building the list, so statusView and adapter stay
        // null.
        if (this.problemId == null) {
            this.finish();
            return;
        }
        this.statusView = new ListStateController(this, new SimilarProblemsRefreshListener(this));
        this.adapter = new SimilarProblemAdapter(this);
        this.statusView.getListView().setAdapter(this.adapter);
        this.statusView.getListView().setOnItemClickListener(new SimilarProblemItemClickListener(this));
        this.loadSimilarProblems(this.problemId);
    }
}
