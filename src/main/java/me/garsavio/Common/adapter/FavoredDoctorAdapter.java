/*
 * Binds FavoredDoctor items into clinic doctor list cells. On first inflation, ViewInjector fills
 * a ClinicDoctorHolder, which then gets its star helper and is stored as the tag. Every call then
 * writes the name, title with department, speciality, hospital, the two counts, the portrait and
 * the rating, and hides both side icons.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import me.garsavio.Common.Data.FavoredDoctor;
import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class FavoredDoctorAdapter extends BaseListAdapter {
    public FavoredDoctorAdapter(Context param) {
        super(param);
    }

    @Override
    public View getView(Object item, View view, ViewGroup parent) {
        return bindFavoredDoctor((FavoredDoctor) item, view, parent);
    }

    public View bindFavoredDoctor(FavoredDoctor object, View view, ViewGroup parent) {
        // A recycled view of another layout is discarded, detected by its root id, so the holder
        // cast stays valid.
        if ((view == null) || (view.getId() != ViewIds.clinic_doctor_list_cell)) {
            view = getInflater().inflate(LayoutRes.clinic_doctor_list_cell, parent, false);
            ClinicDoctorHolder holder = new ClinicDoctorHolder();
            ViewInjector.injectViews(view, holder);
            // starView has no @InjectView name, so it must be created here, after injection.
            holder.starView = new StarRatingHelper(view);
            view.setTag(holder);
        }
        ClinicDoctorHolder holder = (ClinicDoctorHolder) view.getTag();
        holder.nameView.setText(object.getDoctorName());
        // Title and department are joined with a slash, e.g. "Chief / Cardiology".
        holder.titleView.setText(object.getDoctorTitle() + " / " + object.getDepartment());
        holder.goodAtView.setText(object.getGoodAt());
        holder.hospitalView.setText(object.getHospital());
        // Counts are formatted as integers followed by a fixed label, e.g. 12 becomes "12 评价".
        holder.favorNumView.setText(String.format("%d 评价", object.getAssessNum()));
        holder.replyNumView.setText(String.format("%d 解答", object.getReplyNum()));
        // Encryption is turned off and the default resource set before setImageURL is called, and
        // that call loads with the application context rather than the adapter's.
        holder.portraitView.setNeedEncrypt(false);
        holder.portraitView.setDefaultResourceId(DrawableIds.default_doc_portrait);
        holder.portraitView.setImageURL(object.getImageUrl(), getContext().getApplicationContext());
        holder.starView.setRating(object.getStar());
        // Both side icons of the shared cell are hidden for favorites.
        holder.iconRightView.setVisibility(View.GONE);
        holder.iconLeftView.setVisibility(View.GONE);
        return view;
    }
}
