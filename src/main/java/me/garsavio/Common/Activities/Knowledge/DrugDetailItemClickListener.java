package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.adapter.DrugDetailAdapter;
import me.garsavio.G7Annotation.router.Router;

/**
 * Rows of the drug detail: a detail row opens or closes its text, the "附近药店" row opens the
 * nearby pharmacies, and the last row is the survey entry.
 */
class DrugDetailItemClickListener implements AdapterView.OnItemClickListener {
    final DrugDetailActivity activity;
    final DrugDetailAdapter adapter;
    /**
     * The rows after the detail rows: the pharmacy row and the survey or empty row.
     */
    final int nonItemCount;

    /**
     * The checks below put the pharmacy row second to last and the survey row last, so
     * nonItemCount is 2; e.g. with 5 rows, rows 0–2 toggle.
     */
    DrugDetailItemClickListener(DrugDetailActivity activity, DrugDetailAdapter adapter, int nonItemCount) {
        this.activity = activity;
        this.adapter = adapter;
        this.nonItemCount = nonItemCount;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on a detail row flips its open state, then the list redraws.
        if (position < this.adapter.getCount() - this.nonItemCount) {
            this.adapter.toggleSelection(position);
            this.adapter.notifyDataSetChanged();
        } else if (position == this.adapter.getCount() - 2) {
            // The same nearby screen as the knowledge home's pharmacy entry ("z4" 2).
            Router.openUrl(this.activity, "garsavio://knowledge/nearby/", new Object[]{"z4", Integer.valueOf(2)});
        } else if (position == this.adapter.getCount() - 1) {
            // The last row may be the empty row; a tap on it still calls onSurveyClicked.
            this.activity.onSurveyClicked();
        }
    }
}
