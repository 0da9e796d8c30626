/*
 * Shows a drug's details in a list. The drug arrives either whole as a DrugDetailInfo in the "z13"
 * extra, or is fetched by DrugDetailRequest when only an id arrives in "z0". The fetch path shows
 * loading dialog 1 and hands the reply to DrugDetailResponseListener. showDrugDetail builds the
 * adapter and list, then sets a survey state from SurveyCache: 1 when a cached survey exists, 2
 * otherwise. onSurveyClicked branches on that state. State 2 opens the suggestion screen for a
 * result. State 1 opens the survey URL with the device id, then clears the cached survey.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Data.DrugDetailInfo;
import me.garsavio.Common.Data.Survey;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.DrugDetailAdapter;
import me.garsavio.Common.api.DrugDetailRequest;
import me.garsavio.Common.cache.SurveyCache;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.UrlOpener;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://knowledge/drug/detail/")
public class DrugDetailActivity extends CYDoctorNetworkActivity {
	
	private DrugDetailAdapter drugAdapter;
	private ListStateController listView;
	DrugDetailInfo drugInfo;
	private Survey survey;
	private String drugId;

	final void showDrugDetail() {
		// With no data the screen closes and shows a toast. finish() does not leave the method, so
		// the return is needed to avoid dereferencing drugInfo below.
		if (drugInfo == null) {
			finish();
			Toast.makeText(this, "暂无信息", Toast.LENGTH_SHORT).show();
			return;
		}
		getTitleBar().setTitle(drugInfo.getChineseName());

		drugAdapter = new DrugDetailAdapter(this);
		listView = new ListStateController(this, null);
		listView.getListView().setAdapter(drugAdapter);
		
		// Must run after setAdapter, because setupListView reads the adapter back from the list
		// view.
		setupListView();

		// State 1 means a survey is cached and will be shown. State 2 means there is no survey,
		// and onSurveyClicked then opens the suggestion screen instead.
		if (SurveyCache.getInstance(this).getSurvey() != null) {
			this.survey = SurveyCache.getInstance(this).getSurvey();
			 
			drugAdapter.setShowSurvey(true);
			drugAdapter.setSurveyState(1);
			drugAdapter.setSurvey(survey);
				 
		} else {
			drugAdapter.setSurveyState(2);
			// With no cached survey, the survey row is shown only while isDiseaseFresh() returns
			// false.
			drugAdapter.setShowSurvey(!SurveyCache.getInstance(this).isDiseaseFresh());
		}
	}

	private void setupListView() {
		listView.setState(LoadState.IDLE);
		DrugDetailAdapter adapter = (DrugDetailAdapter) listView.getListView().getAdapter();
		adapter.setDrugDetail(this.drugInfo);
		// Taken after setDrugDetail, so the count reflects this drug's rows before it is handed to
		// the click listener.
		final int countNonAnswerItems = adapter.getNonItemCount();
		listView.getListView().setOnItemClickListener(new DrugDetailItemClickListener(this, adapter, countNonAnswerItems));
	}

	final void onSurveyClicked() {
		if (drugAdapter.getSurveyState() == 2) {
			// 43981 is the request code checked in onActivityResult
			Router.openForResult(
					this,
					"garsavio://usercenter/suggest/",
					43981,
					new Object[] { "k1", "disease_detail" });
		} else if(drugAdapter.getSurveyState() == 1){
			// With no usable survey there is nothing to open, and the row stays as it is.
			if (survey == null || survey.isEmpty()) {
				return ;
			}

			String deviceId = DeviceInfo.getInstance(this).getUniqueId();
			String queryString = "?device_id=%s&platform=android";
			// Example: a device with no id yields "?device_id=empty&platform=android" appended to
			// the survey URL.
			deviceId = TextUtils.isEmpty(deviceId) ? "empty" : deviceId;
			queryString = String.format(queryString, deviceId);
			UrlOpener.open(this, survey.getSurveyUrl() + queryString);
			// After opening the survey, the cached one is dropped and the row hidden.
			// notifyDataSetChanged redraws the list without it.
			SurveyCache.getInstance(this).clearSurvey();
			drugAdapter.setShowSurvey(false);
			drugAdapter.notifyDataSetChanged();
		}
	}
	
	
	private void requestDrugDetail() {
		// dialog id 1 is the loading dialog built in onCreateDialog
		showDialog(1);

		DrugDetailRequest request = new DrugDetailRequest(drugId, new DrugDetailResponseListener(this));

		getRequestManager().sendRequest(request);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the suggestion screen's request code is handled here. RESULT_OK hides survey_area
		// and calls markDiseaseUpdated on the cache. Any other request code goes to the
		// superclass.
		if (requestCode == 43981) {
			if (resultCode == Activity.RESULT_OK) {
				this.findViewById(ViewIds.survey_area).setVisibility(View.GONE);
				SurveyCache.getInstance(this).markDiseaseUpdated();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.disease_detail_view);
		Bundle bundle = getIntent().getExtras();
		
		// "z13" wins when both extras are present. With neither, nothing is loaded and the list is
		// never built.
		if (bundle.containsKey("z13")) {
			this.drugInfo = (DrugDetailInfo) this.getIntent().getSerializableExtra("z13");
			showDrugDetail();
		}
		else if (bundle.containsKey("z0")) {
			this.drugId = bundle.getString("z0");
			requestDrugDetail();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 pairs with showDialog(1) in requestDrugDetail. Cancelling the dialog is handled by
		// DrugDetailDialogCancelListener.
		if (id == 1) {
			return DialogFactory.createProgressDialog(this, getString(StringResources.loading),
					new DrugDetailDialogCancelListener(this));
		}
		return super.onCreateDialog(id);
	}
}
