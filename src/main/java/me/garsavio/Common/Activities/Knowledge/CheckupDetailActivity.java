/*
 * Shows one checkup item in a list with an optional survey row. onCreate takes either a serialized
 * ExamItem under "z13", shown at once, or an id under "z0". For an id, loadCheckup sends a
 * CheckupRequest while progress dialog 709689 is up. showCheckup builds the adapter and list,
 * binds the item and sets the survey row type. onSurveyAction handles the row for both types, and
 * onActivityResult hides it after a successful feedback result.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Data.Survey;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.DiseaseDetailAdapter;
import me.garsavio.Common.api.CheckupRequest;
import me.garsavio.Common.cache.SurveyCache;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.ExamItem;
import me.garsavio.Common.util.UrlOpener;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://knowledge/checkup/detail/")
public class CheckupDetailActivity extends CYDoctorNetworkActivity
{
	private ListStateController listView;
	ExamItem checkup;
	private DiseaseDetailAdapter adapter;
	private String checkupId;
	private Survey survey;

	final void showCheckup(){
		// With no item the screen closes and shows a short toast instead of an empty list.
		if (this.checkup == null){
			finish();
			Toast.makeText(this, "\u6682\u65e0\u4fe1\u606f", 0).show();
			return;
		}
    getTitleBar().setTitle(this.checkup.getName());
    this.adapter = new DiseaseDetailAdapter(this);
    this.listView = new ListStateController(this, null);
    this.listView.getListView().setAdapter(this.adapter);

    setupList();
    // A cached survey gives type 1 and is always shown; otherwise the row is type 2 and is shown
    // only while isDiseaseFresh is false.
    if (SurveyCache.getInstance(this).getSurvey() != null){
    	this.survey = SurveyCache.getInstance(this).getSurvey();
      this.adapter.setSurveyVisible(true);
      this.adapter.setSurveyType(1);
      this.adapter.setSurvey(this.survey);
		}else{
      this.adapter.setSurveyType(2);
      this.adapter.setSurveyVisible(!SurveyCache.getInstance(this).isDiseaseFresh());
    }
	}

	private void setupList(){
    this.listView.setStatus(LoadState.IDLE);
    // This reads back the adapter that showCheckup set just before, so setupList must run after
    // setAdapter.
    DiseaseDetailAdapter localDiseaseDetailAdapter = (DiseaseDetailAdapter)this.listView.getListView().getAdapter();
    localDiseaseDetailAdapter.bindDetail(this.checkup);
    this.listView.getListView().setOnItemClickListener(new CheckupDetailItemClickListener(this, localDiseaseDetailAdapter));
	}

	final void onSurveyAction(){
    String str;
    // Type 2 opens the suggestion page for a result with request code 43981, which
    // onActivityResult handles.
    if (this.adapter.getSurveyType() == 2)
      Router.openUrlForResult(this, "garsavio://usercenter/suggest/", 43981, new Object[] { "k1", "disease_detail" });
    else
      if (this.adapter.getSurveyType() == 1){
        if ((this.survey == null) || (this.survey.isEmpty()))
          return;
        str = DeviceInfo.getInstance(this).getUniqueId();
        // A missing device id becomes "empty", giving for example
        // "?device_id=empty&platform=android" appended to the survey URL.
        if (TextUtils.isEmpty(str))
          str = "empty";
        str = String.format("?device_id=%s&platform=android", new Object[] { str });
        UrlOpener.openUrl(this, this.survey.getSurveyUrl() + str);
        // After it opens, the survey is cleared from the cache and the row is hidden, so the link
        // is offered once.
        SurveyCache.getInstance(this).clearSurvey();
        this.adapter.setSurveyVisible(false);
        this.adapter.notifyDataSetChanged();
      }
	}

	private void loadCheckup(){
		showDialog(709689);
		getRequestManager().sendRequest(new CheckupRequest(this.checkupId, new CheckupDetailLoadCallback(this)));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if (requestCode == 43981){
			// -1 is Activity.RESULT_OK; only a successful return hides the survey area and records
			// the update.
			if (resultCode == -1){
				findViewById(ViewIds.survey_area).setVisibility(View.GONE);
        SurveyCache.getInstance(this).markDiseaseUpdated();
			}
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
		setContentView(LayoutRes.disease_detail_view);
		Bundle params = getIntent().getExtras();
		// If neither extra is present, nothing is loaded or shown.
		if (params.containsKey("z13")){
			this.checkup = ((ExamItem)getIntent().getSerializableExtra("z13"));
			showCheckup();
		}else if (params.containsKey("z0")){
			this.checkupId = params.getString("z0");
			loadCheckup();
		}
	}

	protected Dialog onCreateDialog(int dialogId){
		Dialog dialog;
		// The id must match the one passed to showDialog in loadCheckup; cancelling is handed to
		// CheckupDetailCancelListener.
		if (dialogId == 709689)
			dialog = DialogFactory.createProgressDialog(this, getString(StringResources.loading), new CheckupDetailCancelListener(this));
    else
    	dialog = super.onCreateDialog(dialogId);
    return dialog;
	}
}
