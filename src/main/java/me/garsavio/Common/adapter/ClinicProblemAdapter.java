/*
 * Binds ClinicProblem objects, each a question with a doctor's reply, to list rows. It uses the
 * same inflate-or-reuse pattern with a tag-held view holder. Each bind rewrites the question,
 * answer, time, hospital and doctor fields. It also attaches a new click listener to the portrait
 * that opens the answering doctor's page.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class ClinicProblemAdapter extends BaseListAdapter {

    public ClinicProblemAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(Object obj, View view, ViewGroup parent) {
        ClinicProblem prb = (ClinicProblem) obj;
        return this.bindProblemView(prb, view, parent);
    }

    public View bindProblemView(ClinicProblem problem, View convertView, ViewGroup parent) {
        ClinicProblemViewHolder holder;
        View view;

        // Only a recycled row whose root id matches the problem layout is reused; anything else is
        // replaced by a freshly inflated row with its own holder.
        if (convertView == null || convertView.getId() != ViewIds.clinic_problem_list_view) {
            LayoutInflater inflater = getInflater();
            view = inflater.inflate(LayoutRes.clinic_problem_list_view, parent, false);

            holder = new ClinicProblemViewHolder();
            holder.questionText = (TextView) view.findViewById(ViewIds.question);
            holder.answerText = (TextView) view.findViewById(ViewIds.answer);
            holder.doctorNameText = (TextView) view.findViewById(ViewIds.doctor_name);
            holder.timeText = (TextView) view.findViewById(ViewIds.time);
            holder.portraitImage = (WebImageView) view.findViewById(ViewIds.portrait);
            holder.micIcon = (ImageView) view.findViewById(ViewIds.mic_view);
            holder.doctorTitleText = (TextView) view.findViewById(ViewIds.doctor_title);
            holder.hospitalText = (TextView) view.findViewById(ViewIds.hospital);

            view.setTag(holder);
        } else {
            view = convertView;
        }

        holder = (ClinicProblemViewHolder) view.getTag();

        // The question always gets a "Q: " prefix; for example "Headache?" becomes "Q: Headache?".
        holder.questionText.setText("Q: " + problem.getProblem());
        // Audio replies carry no text, so the mic icon is shown and the fixed label "语音回复"
        // replaces the answer. Text replies hide the icon and show the answer itself.
        if (problem.isAudio()) {
            holder.micIcon.setVisibility(View.VISIBLE);
            holder.answerText.setText("语音回复");
        } else {
            holder.micIcon.setVisibility(View.GONE);
            holder.answerText.setText(problem.getAnswer());
        }
        holder.timeText.setText(problem.getTime());
        // A null or empty hospital clears the view, so a recycled row never shows the previous
        // problem's hospital. Otherwise the name is prefixed with "来自".
        if (!TextUtils.isEmpty(problem.getHospital())) {
            holder.hospitalText.setText("来自" + problem.getHospital());
        } else {
            holder.hospitalText.setText("");
        }
        holder.doctorNameText.setText(problem.getDoctorName());
        holder.doctorTitleText.setText(problem.getDoctorTitle());

        // A new listener is attached on every bind and replaces the old one, so a click always
        // targets the problem currently shown in this row.
        holder.portraitImage.setOnClickListener(new ClinicProblemClickListener(this, problem));

        // The fallback portrait is chosen from the widget's own style flag before the image load
        // starts.
        if (holder.portraitImage.isPrimaryStyle()) {
            holder.portraitImage.setDefaultResourceId(DrawableIds.default_doc_portrait);
        } else {
            holder.portraitImage.setDefaultResourceId(DrawableIds.default_doc_portrait1);
        }
        holder.portraitImage.setNeedEncrypt(false);
        holder.portraitImage.loadImage(problem.getDoctorImage(), getContext().getApplicationContext());

        return view;
    }
}
