/*
 * Binds BodyPart items to simple text rows and can hide each row's go image. Rows keep no holder,
 * so the text view is looked up on every bind.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.database.BodyPart;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class StringListAdapter2 extends BaseListAdapter {

    private boolean hideGoImage;

    public StringListAdapter2(Context context) {
        // Defaults to showing the go image.
        this(context, false);
    }

    public StringListAdapter2(Context context, boolean hideGoImage) {
        super(context);
        this.hideGoImage = hideGoImage;
    }

    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        return bindStringItem((BodyPart) item, convertView, parent);
    }

    public View bindStringItem(BodyPart symptom, View reuseView, ViewGroup parent) {
        if (reuseView == null) {
            reuseView = getInflater().inflate(LayoutRes.string_list_view, parent, false);
            // The go image is hidden only at inflation. The flag is fixed per adapter, so recycled
            // rows already have the right visibility.
            if (hideGoImage) {
                reuseView.findViewById(ViewIds.go_image).setVisibility(View.GONE);
            }
        }

        TextView textView = (TextView) reuseView.findViewById(ViewIds.text_view);
        textView.setText(symptom.bodyPartName);

        return reuseView;
    }

}
