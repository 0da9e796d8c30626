/*
 * Asks for the PIN and works without a logged-in account, since isLoggedIn returns false. Entry
 * goes through a PinInputView that reports to CheckPinCallback, and the forget-PIN link has its
 * own listener.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.content.Intent;
import android.os.Bundle;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.View.PinInputView;
import me.garsavio.Common.cache.PinLock;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://account/checkpin/")
public class CheckPinActivity extends CYDoctorActivity {
	PinInputView pinDialog;

	@Override
	protected boolean isLoggedIn() {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 returning RESULT_OK (-1) removes the lock: it is marked unlocked, the
		// stored PIN is cleared and the lock is disabled before the screen closes. Any other
		// result for code 1 leaves the screen open.
		if (requestCode == 1) {
			if (resultCode == -1) {
				PinLock.markUnlocked();
				PinLock.setPinCode(this, null);
				PinLock.setDisabled(true);
				this.finish();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	// Leaving without entering the PIN is not allowed.
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.check_pin_view);
		this.pinDialog = new PinInputView(this, new CheckPinCallback(this));
		this.pinDialog.setTipText(StringResources.input_pin_code);
		this.findViewById(ViewIds.forget_pin).setOnClickListener(new CheckPinForgetClickListener(this));
	}
}
