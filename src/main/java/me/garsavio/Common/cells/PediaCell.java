/*
 * Fills an encyclopedia search-result cell from a PediaDetail. The adapter path casts the data and
 * copies the title, the message and the first listed doctor's portrait and name into a
 * PediaHolder. The View overload hands the row to the inherited binder instead.
 */
package me.garsavio.Common.cells;

import android.content.Context;
import android.view.View;

import me.garsavio.Common.consult.Doctor2;
import me.garsavio.Common.consult.result.PediaDetail;
import me.garsavio.G7Annotation.adapter.ViewBinder;
import me.garsavio.R;

public class PediaCell extends ViewBinder {
    @Override
    public Object createHolder() {
        return new PediaHolder();
    }

    @Override
    public void setViewContents(Context context, Object holder, Object data) {
        bindPediaItem(context, holder, (PediaDetail) data);
    }

    /**
     * Binds the data straight into a cell view, through the holder kept in the view's tag.
     */
    public void bindPediaItem(Context context, View view, Object data) {
        bindView(context, view, data);
    }

    /**
     * Only the first doctor in the list is used. With an empty doctor list, only the default
     * portrait resource is set, and the doctor text is left as it was.
     */
    public void bindPediaItem(Context context, Object holder, PediaDetail item){
        PediaHolder ph = (PediaHolder) holder;
        ph.title.setText(item.getTitle());
        ph.content.setText(item.getMessage());

        ph.portrait.setDefaultResourceId(R.drawable.default_doc_portrait);
        if (item.getDoctors().size() > 0) {
            Doctor2 doctor = item.getDoctors().get(0);
            ph.portrait.setImageURL(doctor.getDoctorImage(), context.getApplicationContext());
            ph.doctor.setText(String.format(context.getString(R.string.searchresult_pedia_doctor), doctor.getDoctorName()));
        }
    }
}
