/*
 * Binds DoctorPracticeInfo items to nearby-doctor rows. A new row gets a NearbyDoctorViewHolder
 * whose views ViewInjector.injectViews fills and which is stored in the row's tag. On every bind
 * the row shows the name, the distance in kilometres, a hospital/department/title line and the
 * speciality.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import me.garsavio.Common.api.DoctorPracticeInfo;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;

public class NearbyDoctorAdapter extends BaseListAdapter {

    /**
     * Set to true in the constructor and not changed anywhere in this class.
     */
    private boolean showDistance;

    public NearbyDoctorAdapter(Context context) {
        super(context);
        showDistance = true;
    }

    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        return bindDoctorItem((DoctorPracticeInfo) item, convertView, parent);
    }

    public View bindDoctorItem(DoctorPracticeInfo practiceInfo, View reuseView, ViewGroup parent) {
        // Any non-null recycled view is used as is, so it must be a row this adapter inflated,
        // with a NearbyDoctorViewHolder tag.
        if (reuseView == null) {
            reuseView = getInflater().inflate(LayoutRes.nearby_doctor_view, parent, false);
            NearbyDoctorViewHolder holder = new NearbyDoctorViewHolder();
            ViewInjector.injectViews(reuseView, holder);

            // Distance visibility is decided only at inflation. Because showDistance does not
            // change, recycled rows keep the right state.
            if (this.showDistance) {
                holder.distanceView.setVisibility(View.VISIBLE);
            } else {
                holder.distanceView.setVisibility(View.GONE);
            }

            reuseView.setTag(holder);
        }

        NearbyDoctorViewHolder holder = (NearbyDoctorViewHolder) reuseView.getTag();
        holder.nameView.setText(practiceInfo.getDoctorName());
        if (this.showDistance) {
            // The distance is divided by 1000 and rounded to one decimal. Example: 2340 gives
            // 2.34, which prints as "2.3公里".
            holder.distanceView.setText(String.format("%.1f公里", practiceInfo.getDistance() / 1000.0d));
        }
        // The three parts are joined with single spaces. A null part prints as "null".
        holder.titleView.setText(practiceInfo.getHospital() + " " + practiceInfo.getDepartment() + " " + practiceInfo.getDoctorTitle());
        holder.descriptionView.setText(practiceInfo.getSpeciality());

        return reuseView;
    }

}
