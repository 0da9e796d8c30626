/*
 * Text editor capped at 130 characters, with a live remaining-count label, shown under a Sina
 * Weibo share title. An optional "text" extra pre-fills the field. TextCountWatcher is given the
 * activity so it can react to edits, and SubmitTextClickListener on the right title button handles
 * confirmation.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://mediacenter/text_input/")
public class TextInputActivity extends CYDoctorActivity
{
	EditText editText;
	private TextView hintView;

	/**
	 * Example: 100 characters shows 30; the length filter keeps the text at 130 or fewer, so the
	 * count stays between 0 and 130.
	 */
	final void updateRemainingCount()
	{
		hintView.setText(""+(130-editText.length()));
	}
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_input_view);
        editText = (EditText)findViewById(R.id.edit_text);
        // This limit must match the 130 in updateRemainingCount.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(130) });
        hintView = (TextView)findViewById(R.id.input_hinter);
        Bundle bundle = getIntent().getExtras();
        if(bundle.containsKey("text"))
        {
        	((EditText)findViewById(R.id.edit_text)).setText(bundle.getString("text"));
        }
        
        getTitleBar().setTitle("新浪微博分享");
        getTitleBar().setRightButtonVisibility(View.VISIBLE);
        getTitleBar().setRightButton(getString(R.string.ok), new SubmitTextClickListener(this));
        editText.addTextChangedListener(new TextCountWatcher(this));
        // Sets the initial count, including any pre-filled text.
        updateRemainingCount();
    }
}
