package me.garsavio.Common.Activities.Knowledge;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.ExamItem;

class CheckupDetailLoadCallback implements RequestListener {
	CheckupDetailActivity checkupDetailActivity;

	CheckupDetailLoadCallback(CheckupDetailActivity activity) {
		checkupDetailActivity = activity;
	}

	public void onError(ApiRequest apiRequest, Exception exception) {
		// The dialog may already be gone, so the IllegalArgumentException from dismissDialog is
		// swallowed to let the callback finish.
		try {
            checkupDetailActivity.dismissDialog(709689);
        } catch (IllegalArgumentException e) {
        }
		Toast.makeText(checkupDetailActivity, "没有找到该化验检查信息",
				Toast.LENGTH_SHORT).show();
		// On any load error the user sees a "not found" toast and the activity is closed.
		checkupDetailActivity.finish();
	}

	public void onResult(ApiRequest apiRequest, Result result) {
	    try {
            checkupDetailActivity.dismissDialog(709689);
        } catch (IllegalArgumentException e) {
        }

		// The checkup must be stored before showCheckup runs, which reads the loaded item.
		checkupDetailActivity.checkup = (ExamItem) result.getValue();
		checkupDetailActivity.showCheckup();
	}
}
