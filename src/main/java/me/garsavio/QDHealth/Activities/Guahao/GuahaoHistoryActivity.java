package me.garsavio.QDHealth.Activities.Guahao;

import android.os.Bundle;
import android.widget.AdapterView;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.annotation.LoginRequired;
import me.garsavio.QDHealth.Data.GuahaoPersonalInfo;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.adapter.GuahaoHistoryAdapter;
import me.garsavio.QDHealth.guahao.OrderHistoryRequest;
import me.garsavio.QDHealth.guahaodoctor.PersonalInfoCache;

/**
 * The user's registrations ("我的挂号"), paged, for the identity number of the cached personal info;
 * a tapped entry opens its order detail. Login is required.
 */
@LoginRequired(route = "garsavio://account/register/")
public class GuahaoHistoryActivity extends RefreshableNLoadMoreListActivity {

    @Override
    protected BaseListAdapter createAdapter() {
        return new GuahaoHistoryAdapter(this);
    }

    /**
     * Pages count from 1; start is the number of entries already shown. Without valid personal
     * info for this account there is no identity number and the list comes back empty.
     */
    @Override
    protected ApiRequest buildRequest(int start, int pageSize) {
        GuahaoPersonalInfo personalInfo = (GuahaoPersonalInfo) PersonalInfoCache.getInstance().getLocalData();
        // Without valid info, an empty identity is sent.
        String identity = personalInfo != null && personalInfo.isValid(getApplicationContext())
                ? personalInfo.getIdNumber() : "";
        // Page number from the offset: start 20 with pageSize 10 asks for page 3. An offset that
        // is not a multiple of pageSize rounds down.
        return new OrderHistoryRequest(identity, start / pageSize + 1, pageSize, createCallback(start));
    }

    @Override
    protected AdapterView.OnItemClickListener getItemClickListener() {
        return new HistoryItemClickListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_refreshable_list;
    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        getTitleBar().setTitle("我的挂号");
        getTitleBar().setNaviButton("注意事项", new HistoryNoticeClickListener(this));
        // 0 is View.VISIBLE.
        getTitleBar().setNaviButtonVisibility(0);
    }
}
