/*
 * Shows the user's patient profiles in a list backed by PatientProfileCache2. updateList writes a
 * list into the cache and then into items, which is the list the adapter was built on, and
 * notifies the adapter. loadProfiles uses the cache when it is nonempty; otherwise it fetches from
 * the server behind dialog 1, and PatientProfileLoadCallback returns the data through
 * onProfilesLoaded. Deleting shows dialog 2 and goes through the cache's remote delete. An edit
 * result of RESULT_OK under editRequestCode reloads the list.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.adapter.PatientProfileAdapter;
import me.garsavio.Common.cache.PatientProfileCache2;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://usercenter/user/profile/")
public class PatientProfileInfoActivity extends CYDoctorNetworkActivity
{
	
	private ListStateController listWrapper;
    PatientProfileAdapter adapter;
    /**
     * This same list object is given to PatientProfileAdapter in onCreate, so it must be changed
     * in place, never reassigned.
     */
    ArrayList items;
    /**
     * Compared in onActivityResult; results under any other request code go to the base class.
     */
    int editRequestCode;

    public PatientProfileInfoActivity()
    {
        items = new ArrayList();
        editRequestCode = 49;
    }

    final void deleteItem(int i, int j)
    {
        // Dialog 2 is the deleting progress dialog. i goes to the remote delete and j to
        // PatientProfileDeleteCallback.
        showDialog(2);
        PatientProfileCache2.getInstance().deletePatientRemote(getApplicationContext(), i, new PatientProfileDeleteCallback(this, j));
    }

    private void updateList(ArrayList arraylist)
    {
        // The cache is replaced before the list, so both hold the same profiles. items is cleared
        // and refilled rather than swapped because the adapter holds it.
        PatientProfileCache2.getInstance().replaceAll(arraylist, true);
        items.clear();
        items.addAll(arraylist);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by PatientProfileLoadCallback with the profiles fetched from the server.
     */
    static void onProfilesLoaded(PatientProfileInfoActivity activity, ArrayList arraylist)
    {
        activity.updateList(arraylist);
    }

    // Uses the cached profiles if there are any, otherwise fetches them from the server
    private void loadProfiles()
    {
        ArrayList arraylist = (ArrayList)PatientProfileCache2.getInstance().getLocalData();
        if(arraylist == null || arraylist.size() == 0)
        {
            showDialog(1);
            PatientProfileCache2.getInstance().getRemoteData(getApplicationContext(), new PatientProfileLoadCallback(this));
            return;
        } else
        {
            updateList(arraylist);
            return;
        }
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        if(i == editRequestCode)
        {
            // -1 is Activity.RESULT_OK, and any other result leaves the list alone. The reload
            // goes through loadProfiles, so a nonempty cache is shown again without a server call.
            if(j == -1)
                loadProfiles();
        } else
        {
            super.onActivityResult(i, j, intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutRes.patient_profile_info_view);
        getTitleBar().setTitle("\u4e2a\u4eba\u8d44\u6599");
        listWrapper = new ListStateController(this, new PatientProfileInfoCallback(this));
        listWrapper.getListView().setSelector(android.R.color.transparent);
        // The adapter must exist before loadProfiles below: a nonempty cache makes it call
        // updateList, which notifies the adapter at once.
        adapter = new PatientProfileAdapter(this, items);
        listWrapper.getListView().setAdapter(adapter);
        loadProfiles();
        listWrapper.getListView().setDividerHeight(0);
        listWrapper.getListView().setOnItemClickListener(new PatientProfileItemClickListener(this));
        listWrapper.getListView().setOnItemLongClickListener(new PatientProfileItemLongClickListener(this));
    }

    @Override
    protected Dialog onCreateDialog(int i)
    {
        Dialog dialog;
        switch(i)
        {
        default:
            dialog = super.onCreateDialog(i);
            break;

        case 1:
            // Dialog 1 is shown by loadProfiles while the server fetch runs.
            dialog = DialogFactory.createProgressDialog(this, getString(StringResources.loading), new PatientProfileCancelListener(this));
            break;

        case 2:
            dialog = DialogFactory.createProgressDialog(this, getString(StringResources.deleting), new PatientProfileExitCancelListener(this));
            break;
        }
        return dialog;
    }

}
