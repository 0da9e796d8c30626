/*
 * Opens the detail page for a tapped checkup. It reads the CodedLabel from the list's adapter and
 * hands its code to the router.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import me.garsavio.Common.database.CodedLabel;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Router;

class CheckupListItemClickListener implements OnItemClickListener {
	CheckupListActivity checkupListActivity;

	CheckupListItemClickListener(CheckupListActivity activity) {
		checkupListActivity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BaseListAdapter adapter = (BaseListAdapter) parent.getAdapter();
		CodedLabel checkup = (CodedLabel) adapter.getItem(position);
		// The checkup code is placed after key z0 in the argument array given to Router.openUrl
		// together with the detail address.
		Router.openUrl(checkupListActivity, "garsavio://knowledge/checkup/detail/", new Object[] {"z0", checkup.code});
	}

}
