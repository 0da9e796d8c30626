/*
 * Lists content related to one problem. setupLayout reads the problem id from the "f1" extra,
 * builds a ListStateController with a refresh listener, and starts the first load; loadRelatedInfo
 * puts the list into its loading state and sends a ProblemRelatedRequest whose RelatedInfoCallback
 * receives the reply.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.os.Bundle;
import android.widget.AdapterView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.Data.ProblemRelatedInfo;
import me.garsavio.Common.adapter.SearchResultAdapter;
import me.garsavio.Common.api.ProblemRelatedRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://problem/related/")
public class ProblemRelatedInfoActivity extends CYDoctorNetworkActivity {

    /**
     * Set in the field initializer, so the listener exists before setupLayout attaches it to the
     * list.
     */
    private AdapterView.OnItemClickListener itemClickListener = new RelatedInfoItemClickListener(this);
    String problemId;
    ProblemRelatedInfo relatedInfo;
    ListStateController statusView;
    SearchResultAdapter adapter;

    /**
     * Requires setupLayout to have set statusView and problemId first.
     */
    final void loadRelatedInfo() {
        this.statusView.setState(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
        final ProblemRelatedRequest problemRelatedRequest = new ProblemRelatedRequest(this.problemId, new RelatedInfoCallback(this));
        this.getRequestManager().sendRequest(problemRelatedRequest);
    }

    @Override
    protected void setupLayout(final Bundle bundle) {
        super.setupLayout(bundle);
        this.setContentView(LayoutRes.view_simple_list);
        this.getTitleBar().setTitle("相关内容");
        this.problemId = this.getIntent().getStringExtra("f1");
        this.statusView = new ListStateController(this, new ProblemRelatedInfoRefreshListener(this));
        // A zero divider height removes the lines between rows.
        this.statusView.getListView().setDividerHeight(0);
        this.statusView.getListView().setOnItemClickListener(this.itemClickListener);
        this.adapter = new SearchResultAdapter(this);
        this.loadRelatedInfo();
    }

}
