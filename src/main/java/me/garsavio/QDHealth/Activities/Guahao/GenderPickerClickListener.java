/*
 * Opens a two-item gender dialog when the gender field is clicked. The same options array is
 * passed to GenderItemClickListener, so the clicked index maps back to its label.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class GenderPickerClickListener implements View.OnClickListener {

    final GuahaoInputPersonalInfoActivity activity;

    final TextView genderView;
    
    GenderPickerClickListener(GuahaoInputPersonalInfoActivity activity, TextView genderText)
    {
        this.activity = activity;
        this.genderView = genderText;
    }    
    

    @Override
    public void onClick(View v) {
        // The order matters, because GenderItemClickListener reads index 0 as male.
        String[] items = { "男", "女" };

        AlertDialog dlg = new AlertDialog.Builder(activity).setTitle("请选择性别")
                .setItems(items, new GenderItemClickListener(this, items)).create();
        dlg.show();   
    }
    
}
