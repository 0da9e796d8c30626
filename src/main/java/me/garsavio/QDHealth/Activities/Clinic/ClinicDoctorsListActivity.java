/*
 * Routed doctors list screen that supplies its own layout. It builds a ClinicDoctorsRequest for
 * each page from the base list type and sort order. It titles the screen with the hospital name
 * taken from the launch extras.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import android.content.Intent;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.ClinicDoctorsRequest;

@Route(url = "garsavio://clinic/doctors/")
public class ClinicDoctorsListActivity extends me.garsavio.Common.Activities.Clinic.ClinicDoctorsListActivity {

    private String hospitalName;

    @Override
    protected int getListLayoutId() {
        return R.layout.activity_refreshable_list;
    }

    @Override
    protected ApiRequest buildRequest(int startPos, int count) {
        // The base paging supplies startPos and count, and a listener is created for each start
        // position.
        return new ClinicDoctorsRequest(
                this.listType, startPos, count, this.sortOrder,
                createRequestListener(startPos));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The name is read before base handling. If the "f3" extra is missing, the title later
        // reads "null专家列表".
        this.hospitalName = intent.getExtras().getString("f3");
        super.handleIntent(intent);
    }

    @Override
    protected void applyInjections() {
        super.applyInjections();
        getTitleBar().setTitle(this.hospitalName + "专家列表");
    }

}
