/*
 * Flips the payment activity's agreed flag on each click and swaps the clicked TextView's left
 * drawable between the selected and unselected checkbox icons to match.
 */
package me.garsavio.Common.Activities.Payment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import me.garsavio.resources.DrawableIds;

class PaymentCheckboxClickListener implements View.OnClickListener {
	final PaymentActivity activity;

	PaymentCheckboxClickListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int uncheckedIcon = DrawableIds.checkbox_unselect;
		this.activity.agreed = !this.activity.agreed;
		Drawable drawable = this.activity.getResources()
				.getDrawable(this.activity.agreed ? DrawableIds.checkbox_select : uncheckedIcon);
		// setCompoundDrawables uses the drawable's own bounds, so it is sized to its intrinsic
		// width and height first.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		((TextView) view).setCompoundDrawables(drawable, null, null, null);
	}
}
