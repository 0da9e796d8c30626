/*
 * Lists the body parts for a comma-separated id string passed in extra "j2". It looks them up with
 * SymptomDatabase.getBodyParts and shows them as one untitled group, and it hands the "z3" value
 * to the item click listener so a choice carries it on.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.os.Bundle;

import java.util.ArrayList;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.adapter.StringListAdapter2;
import me.garsavio.Common.database.SymptomDatabase;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://knowledge/bodyparts/")
public class BodyPartsActivity extends CYDoctorActivity
{
	protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_common_list);
		Bundle params = getIntent().getExtras();
		String ids = params.getString("j2");
		int sex = params.getInt("z3");

		getTitleBar().setTitle(getString(StringResources.choose_body_parts));
		// The avatar screen routes here with the full comma list, such as "2,6", so the lookup
		// receives the whole string.
		ArrayList symptomIds = SymptomDatabase.getInstance(this).getBodyParts(ids);
		StringListAdapter2 adapter = new StringListAdapter2(this);
		adapter.addGroup("", symptomIds);
		ListStateController listView = new ListStateController(this, null);
		listView.getListView().setAdapter(adapter);
    listView.getListView().setOnItemClickListener(new BodyPartItemClickListener(this, sex));
	}
}
