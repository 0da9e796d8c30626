/*
 * After the base tab update, recolours the two tab labels so that the selected tab's text differs
 * from the other.
 */
package me.garsavio.QDHealth.Activities.Clinic;

public class ClinicDoctorProblemsTabActivity extends me.garsavio.Common.Activities.Clinic.ClinicDoctorProblemsTabActivity {
    @Override
    protected void updateTabState(int n) {
        super.updateTabState(n);

        int[] colors = new int[] { android.R.color.white, android.R.color.black };

        // With n == 0 the favors label turns black and the latest label white. Any other n swaps
        // the two colours.
        this.favorsView.setTextColor(n == 0 ? getResources().getColor(colors[1]) : getResources().getColor(colors[0]));
        this.latestView.setTextColor(n == 0 ? getResources().getColor(colors[0]) : getResources().getColor(colors[1]));
    }
}
