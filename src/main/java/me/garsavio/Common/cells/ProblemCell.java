/*
 * Binds a ProblemAnswer into a question-and-answer cell, copying the question, the answer and the
 * answering doctor's name, title, hospital and portrait image into a ProblemHolder.
 */
package me.garsavio.Common.cells;

import android.content.Context;
import android.view.View;

import me.garsavio.Common.consult.result.ProblemAnswer;
import me.garsavio.G7Annotation.adapter.ViewBinder;
import me.garsavio.R;

public class ProblemCell extends ViewBinder {

    @Override
    public Object createHolder() {
        return new ProblemHolder();
    }

    @Override
    public void setViewContents(Context context, Object holder, Object data) {
        bindProblem(context, holder, (ProblemAnswer) data);
    }

    /**
     * Binds the data straight into a cell view, through the holder kept in the view's tag.
     */
    public void bindProblem(Context context, View view, Object data) {
        bindView(context, view, data);
    }

    /**
     * getDoctor() is read four times and must not return null. The name and title are joined with
     * no separator, so a name X and a title Y show as XY.
     */
    public void bindProblem(Context context, Object holder, ProblemAnswer problem) {
        ProblemHolder ph = (ProblemHolder) holder;
        ph.title.setText(problem.getQuestion());
        ph.doctor.setText(problem.getDoctor().getDoctorName() + problem.getDoctor().getDoctorTitle());
        ph.reply.setText(problem.getAnswer());
        ph.hospital.setText(problem.getDoctor().getHospitalName());
        ph.portrait.setDefaultResourceId(R.drawable.default_doc_portrait);
        ph.portrait.setImageURL(problem.getDoctor().getDoctorImage(), context.getApplicationContext());
    }
}
