/*
 * Binds ClinicDoctor objects to list rows. The item-level getView casts each object and hands it
 * to bindDoctorView. That method either reuses a recycled row or inflates a new one, and it caches
 * the row's child views in a ClinicDoctorViewHolder kept as the row's tag. Every bind rewrites all
 * texts, the portrait, the star rating and the badge icons, so nothing from the doctor shown
 * earlier survives recycling.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.Data.ClinicDoctor;
import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class ClinicDoctorAdapter extends BaseListAdapter {

    private int listType;

    public ClinicDoctorAdapter(Context ctx, int listType) {
        super(ctx);
        this.listType = listType;
    }

    @Override
    public View getView(Object obj, View view, ViewGroup parent) {
        // The cast throws ClassCastException if the list holds anything other than ClinicDoctor
        // objects.
        ClinicDoctor doctor = (ClinicDoctor) obj;
        return this.bindDoctorView(doctor, view, parent);
    }

    public View bindDoctorView(ClinicDoctor doctor, View convertView, ViewGroup parent) {
        ClinicDoctorViewHolder holder;
        View view;

        // A recycled row is reused only when its root id matches the doctor cell layout. Any other
        // view is dropped and a fresh cell is inflated, so the tag read below is always a
        // ClinicDoctorViewHolder.
        if (convertView == null || convertView.getId() != ViewIds.clinic_doctor_list_cell) {
            LayoutInflater inflater = getInflater();
            view = inflater.inflate(LayoutRes.clinic_doctor_list_cell, parent, false);

            holder = new ClinicDoctorViewHolder();
            holder.portraitImage = (WebImageView) view.findViewById(ViewIds.portrait);
            holder.doctorNameText = (TextView) view.findViewById(ViewIds.doctor_name);
            holder.doctorTitleText = (TextView) view.findViewById(ViewIds.doctor_title);
            holder.hospitalText = (TextView) view.findViewById(ViewIds.hospital);
            holder.goodAtText = (TextView) view.findViewById(ViewIds.doctor_goodat);
            holder.replyNumText = (TextView) view.findViewById(ViewIds.reply_num);
            holder.favorNumText = (TextView) view.findViewById(ViewIds.favor_num);
            holder.goodIcon = (ImageView) view.findViewById(ViewIds.doc_icon_right);
            holder.quickIcon = (ImageView) view.findViewById(ViewIds.doc_icon_left);
            // The rating helper is built over the whole row view, not over a single child.
            holder.starView = new StarRatingHelper(view);

            view.setTag(holder);
        } else {
            view = convertView;
        }

        // The holder is read back from the tag in both branches, so a reused row must still carry
        // the holder set when it was inflated.
        holder = (ClinicDoctorViewHolder) view.getTag();

        holder.doctorNameText.setText(doctor.getDoctorName());
        // Title and department are joined with a slash; for example "Chief" and "Cardiology" give
        // "Chief / Cardiology".
        holder.doctorTitleText.setText(doctor.getDoctorTitle() + " / " + doctor.getDepartment());
        holder.goodAtText.setText(doctor.getGoodAt());
        holder.hospitalText.setText(doctor.getHospital());
        // The favor_num view shows the assessment count, so a count of 12 renders as "12 评价".
        holder.favorNumText.setText(String.format("%d 评价", doctor.getAssessNum()));
        holder.replyNumText.setText(String.format("%d 解答", doctor.getReplyNum()));
        // The default image and the encryption flag are set before loadImage so that they apply to
        // this load.
        holder.portraitImage.setDefaultResourceId(DrawableIds.default_doc_portrait);
        holder.portraitImage.setNeedEncrypt(false);
        holder.portraitImage.loadImage(doctor.getImageUrl(), getContext().getApplicationContext());
        holder.starView.setRating(doctor.getStar());

        // Layouts without both badge views skip badge handling; the texts, portrait and rating are
        // already bound by this point.
        if (holder.goodIcon == null || holder.quickIcon == null) {
            return view;
        }

        // Each branch sets the visibility of both icons explicitly, because a recycled row keeps
        // whatever badge state its last doctor left.
        if (doctor.isGood() && doctor.isQuick()) {
            holder.goodIcon.setVisibility(View.VISIBLE);
            holder.goodIcon.setBackgroundResource(DrawableIds.is_good);
            holder.quickIcon.setVisibility(View.VISIBLE);
            holder.quickIcon.setBackgroundResource(DrawableIds.is_quick);
        } else if (doctor.isGood() && !doctor.isQuick()) {
            holder.goodIcon.setVisibility(View.VISIBLE);
            holder.goodIcon.setBackgroundResource(DrawableIds.is_good);
            holder.quickIcon.setVisibility(View.GONE);
        } else if (!doctor.isGood() && doctor.isQuick()) {
            // A single badge always goes into the first icon slot
            holder.goodIcon.setVisibility(View.VISIBLE);
            holder.goodIcon.setBackgroundResource(DrawableIds.is_quick);
            holder.quickIcon.setVisibility(View.GONE);
        } else {
            holder.goodIcon.setVisibility(View.GONE);
            holder.quickIcon.setVisibility(View.GONE);
        }

        return view;
    }
}
