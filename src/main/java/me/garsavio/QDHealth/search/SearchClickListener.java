/*
 * Handles the search button: with a listener set it passes the edit box text to onSearch and then
 * closes the dialog; without one the click does nothing and the dialog stays open.
 */
package me.garsavio.QDHealth.search;

import android.view.View;
import android.widget.EditText;

import me.garsavio.QDHealth.R;

class SearchClickListener implements View.OnClickListener {
    final SearchDialog dialog;

    SearchClickListener(SearchDialog searchDialog) {
        dialog = searchDialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            EditText editText = (EditText)dialog.findViewById(R.id.search_edit);
            dialog.listener.onSearch(editText.getText().toString());
            dialog.dismiss();
        }
    }
}
