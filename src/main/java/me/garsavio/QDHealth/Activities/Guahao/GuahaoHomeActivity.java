/*
 * Shows a paged list of hospitals that take registrations, filtered by district, grade or
 * department. applyInjections builds three FilterHolder entries: index 0 for district, 1 for grade
 * and 2 for department. It fills each with an option list from the cached GuahaoFilter and wires
 * each label to a click listener. buildRequest, an override of the base list class, reads the
 * holders' chosen values, rewrites the three labels and picks which request to send. Tapping a row
 * is handled by HomeHospitalItemClickListener.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.annotation.JsonModel;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.G7Annotation.Utils.ClickBinder;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.QDHealth.Data.GuahaoFilter;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.adapter.GuahaoHospitalAdapter;
import me.garsavio.QDHealth.guahao.GuahaoGetRequest;
import me.garsavio.QDHealth.guahao.RegisterableDepartmentsRequest;
import me.garsavio.QDHealth.guahao.RegistrableHospitalsRequest;
import me.garsavio.QDHealth.guahaodoctor.GuahaoFilterCache;
import me.garsavio.QDHealth.search.SearchDialog;

@Route(url = "qd://guahao/home/")
@JsonModel
public class GuahaoHomeActivity extends RefreshableNLoadMoreListActivity {
    @InjectView(id = R.id.area_filter)
    protected TextView mDistrictFilterView;

    @InjectView(id = R.id.grade_filter)
    protected TextView mGradeFilterView;

    @InjectView(id = R.id.dept_filter)
    protected TextView mDeptFilterView;
    /**
     * Option lists come from GuahaoFilterCache. applyInjections dereferences this value directly,
     * so the cache must already hold data when the screen is built.
     */
    private GuahaoFilter filter;
    /**
     * Three holders in a fixed order: 0 is district, 1 is grade and 2 is department. Both
     * buildRequest and applyInjections index them by these positions.
     */
    FilterHolder[] filterHolders;

    @Override
    protected BaseListAdapter createAdapter() {
        return new GuahaoHospitalAdapter(this);
    }

    @Override
    protected ApiRequest buildRequest(int loadType, int pageSize) {
        GuahaoGetRequest r;

        // A selected department overrides the district and grade filters
        String did = filterHolders[2].dialogListener.filterValue;
        // The department request carries only the department id, so the district and grade labels
        // fall back to their default text here.
        if (!TextUtils.isEmpty(did)) {
            mDeptFilterView.setText(filterHolders[2].dialogListener.filterName);
            mDistrictFilterView.setText("按区域");
            mGradeFilterView.setText("按等级");
            // The page number is derived from loadType used as an item offset. With pageSize 20, a
            // loadType of 0 gives page 1 and a loadType of 40 gives page 3.
            r = new RegisterableDepartmentsRequest(did, loadType / pageSize + 1, pageSize, createCallback(loadType));
        }
        else {
            // With no department chosen, district and grade are sent together. An empty value
            // means no filter on that field, and its label shows the default text.
            String ds = filterHolders[0].dialogListener.filterValue;
            if(TextUtils.isEmpty(ds)){
               mDistrictFilterView.setText("按区域");
            }else{
                mDistrictFilterView.setText(filterHolders[0].dialogListener.filterName);
            }
            mDeptFilterView.setText("按科室");
            String gs = filterHolders[1].dialogListener.filterValue;
            if(TextUtils.isEmpty(gs)){
                mGradeFilterView.setText("按等级");
            }else{
                mGradeFilterView.setText(filterHolders[1].dialogListener.filterName);
            }
            // This constructor takes grade before district.
            r = new RegistrableHospitalsRequest(gs, ds, loadType / pageSize + 1, pageSize,  createCallback(loadType));
        }
        return r;
    }

    /**
     * Reloads the hospital list from the first page; the filter dialogs call this after a pick.
     */
    void refreshHospitals(boolean loadMore, boolean refresh) {
        loadData(loadMore, refresh);
    }

    @ClickBinding(ids = R.id.search_view)
    public void startSearch(View view) {
        SearchDialog searchDialog = new SearchDialog(this);
        searchDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        searchDialog.setListener(new HomeSearchListener(this));
        searchDialog.show();
    }

    /**
     * Adds an extra first entry for all values, so option i maps to filterParams entry i-1; three
     * districts give four options. selectedIndex marks the checked entry, and the same listener
     * receives the pick.
     */
    void showFilterDialog(final FilterHolder holder) {
        String[] options = new String[1+holder.dialogListener.filterParams.size()];
        options[0]="全部";
        for(int i=1;i<options.length;i++){
            GuahaoFilter.FilterParam p = (GuahaoFilter.FilterParam) holder.dialogListener.filterParams.get(i-1);
            options[i] = p.filterName;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(holder.textView.getText());
        builder.setSingleChoiceItems(options, holder.dialogListener.selectedIndex,  holder.dialogListener);
        builder.create().show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.qd_activity_guahao_home;
    }

    @Override
    protected void applyInjections() {
        super.applyInjections();

        // Views are injected before the holders below reference them.
        ViewInjector.injectViews(this, this);
        ClickBinder.bindClicks(this, this);
        filter = (GuahaoFilter) GuahaoFilterCache.getInstance().getLocalData();

        // Holders must exist before their listeners and option lists are set below. Only the
        // department holder is given a MultiFilterDialogListener; the other two keep the listener
        // FilterHolder sets up, which is dereferenced right after.
        filterHolders = new FilterHolder[3];
        for (int i =0;i<3;i++) {
            filterHolders[i] = new FilterHolder(this);
        }

        filterHolders[2].dialogListener = new MultiFilterDialogListener(this, 0);
        filterHolders[0].dialogListener.filterParams = filter.districtsList;
        filterHolders[1].dialogListener.filterParams = filter.gradesList;
        filterHolders[2].dialogListener.filterParams = filter.departmentsList;

        // The order of this array must match the holder indices, so that each label is tied to its
        // own filter.
        TextView[] views = {mDistrictFilterView, mGradeFilterView, mDeptFilterView};
        for (int i = 0; i < 3; i++) {
            FilterHolder holder =  filterHolders[i];
            holder.textView = views[i];
            holder.textView.setOnClickListener(new HomeViewClickListener(this, holder));
        }

        getTitleBar().setTitle("本地医院挂号");
    }

    @Override
    protected AdapterView.OnItemClickListener getItemClickListener() {
        return new HomeHospitalItemClickListener(this);
    }
}
