/*
 * Dialog that inflates the search layout and wires its button to SearchClickListener; the listener
 * field is read at click time, so setListener may be called any time before the click.
 */
package me.garsavio.QDHealth.search;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import me.garsavio.QDHealth.R;

public class SearchDialog extends Dialog {
    public SearchDialog(Context context){
        super(context,R.style.cyDialogTheme);
        this.initView();
    }

    private void initView(){
        this.setContentView(R.layout.dialog_guahao_search);
        View button = this.findViewById(R.id.search_button);
        button.setOnClickListener(new SearchClickListener(this));
    }

    OnSearchListener listener;

    public void setListener(OnSearchListener listener) {
        this.listener = listener;
    }
}
