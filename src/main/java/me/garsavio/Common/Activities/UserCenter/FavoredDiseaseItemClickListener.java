/*
 * Opens the detail page for a tapped favourite disease in FavoredDiseasesActivity. The route
 * depends on the item's type. Types 7 and 3 each have their own detail route and pass the id as
 * stored. Every other type uses the general route with the first character of the id removed.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.Data.FavoredDisease;
import me.garsavio.G7Annotation.router.Router;

class FavoredDiseaseItemClickListener
implements AdapterView.OnItemClickListener {
    final FavoredDiseasesActivity activity;

    FavoredDiseaseItemClickListener(FavoredDiseasesActivity favoredDiseasesActivity) {
        this.activity = favoredDiseasesActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The item is read at one less than the clicked position, so a tap at position 3 reads
        // list item 2.
        FavoredDisease favoredDisease = (FavoredDisease)this.activity.refreshView.getListView().getItemAtPosition(position - 1);
        if (favoredDisease.getType() == 7) {
            Router.openUrlWithArgs(this.activity, "garsavio://knowledge/disease39/detail/", new Object[]{"z0", favoredDisease.getDiseaseId(), "z1", favoredDisease.getDiseaseName()});
            return;
        }
        if (favoredDisease.getType() == 3) {
            Router.openUrlWithArgs(this.activity, "garsavio://knowledge/disease/local/detail/", new Object[]{"z0", favoredDisease.getDiseaseId(), "z1", favoredDisease.getDiseaseName()});
            return;
        }
        // substring(1) drops the first character, so an id of ab12 is passed as b12.
        Router.openUrlWithArgs(this.activity, "garsavio://knowledge/disease/detail/", new Object[]{"z0", favoredDisease.getDiseaseId().substring(1), "z1", favoredDisease.getDiseaseName()});
    }
}
