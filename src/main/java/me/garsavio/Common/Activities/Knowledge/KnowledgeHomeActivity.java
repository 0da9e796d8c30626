/*
 * Sets the home layout and title, then binds each tile's click to start a knowledge activity
 * through ViewClickBinder. Extras are given as key and value pairs.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.os.Bundle;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.Activities.Nearby.NearbyPoiActivity;
import me.garsavio.Common.annotation.JsonModel;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

@JsonModel
@Route(url = "garsavio://knowledge/home/")
public class KnowledgeHomeActivity extends CYDoctorActivity
{
    private void bindViews()
    {
        ViewClickBinder.bindActivityClick(this, ViewIds.symptom_layout, AvatarActivity.class, new Object[0]);
        ViewClickBinder.bindActivityClick(this, ViewIds.disease_lib_layout, DiseaseListActivity.class, new Object[0]);
        // The hospital and drugstore tiles share NearbyPoiActivity and are told apart by the "z4"
        // extra, 1 or 2.
        ViewClickBinder.bindActivityClick(this, ViewIds.nearby_hospital_layout, NearbyPoiActivity.class, new Object[] { "z4", Integer.valueOf(1) });
        ViewClickBinder.bindActivityClick(this, ViewIds.nearby_drugstore_layout, NearbyPoiActivity.class, new Object[] { "z4", Integer.valueOf(2) });
        ViewClickBinder.bindActivityClick(this, ViewIds.checkup_layout, CheckupListActivity.class, new Object[0]);
        ViewClickBinder.bindActivityClick(this, ViewIds.drug_layout, DrugsListActivity.class, new Object[0]);
    }

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(LayoutRes.activity_knowledge_home);
        getTitleBar().setTitle("自查");
        bindViews();
        // The search tile opens GeneralSearchActivity361 with no extras, so its scope stays at
        // "all".
        ViewClickBinder.bindActivityClick(this, ViewIds.search_layout, GeneralSearchActivity361.class, new Object[0]);
    }
}
