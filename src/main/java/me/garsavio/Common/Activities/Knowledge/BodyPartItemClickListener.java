/*
 * Opens the symptoms page for a tapped body part and tags the request with the part index this
 * listener was built with.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import me.garsavio.Common.adapter.StringListAdapter2;
import me.garsavio.Common.database.BodyPart;
import me.garsavio.G7Annotation.router.Router;

class BodyPartItemClickListener implements OnItemClickListener {

    int partIndex;
	BodyPartsActivity bodyPartsActivity;

	BodyPartItemClickListener(BodyPartsActivity activity, int index) {
        this.bodyPartsActivity = activity;
		this.partIndex = index;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		StringListAdapter2 adapter = (StringListAdapter2) parent.getAdapter();
		BodyPart part = (BodyPart) adapter.getItem(position);
		// The tapped row's item is a BodyPart from the StringListAdapter2. Its bodyPartId goes
		// after key j2 and the fixed index, boxed, goes after key z3.
		Router.openUrl(bodyPartsActivity, "garsavio://knowledge/symptoms/", new Object[] {"j2", part.bodyPartId, "z3", Integer.valueOf(partIndex)});
	}
}
