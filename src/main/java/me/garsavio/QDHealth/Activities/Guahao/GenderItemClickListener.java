/*
 * Handles a choice in the gender dialog built by GenderPickerClickListener: it sets the activity's
 * isMale flag, shows the chosen label and closes the dialog.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.content.DialogInterface;

class GenderItemClickListener implements DialogInterface.OnClickListener {
    final GenderPickerClickListener genderPicker;

    final String[] genderOptions;
    
    GenderItemClickListener(GenderPickerClickListener parent, String[] options)
    {
        genderPicker = parent;
        genderOptions = options;
    }
    
    
    @Override
    public void onClick(DialogInterface dlg, int position) {
        // Position 0 counts as male, and any other position sets false.
        genderPicker.activity.isMale = position == 0;
        genderPicker.genderView.setText(genderOptions[position]);
        dlg.dismiss();
    }
                
}
