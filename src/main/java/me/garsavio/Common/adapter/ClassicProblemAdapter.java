/*
 * Binds DoctorClassicProblem items to classic-problem cells in a list. getView casts each item and
 * passes it to bindClassicProblem. That method inflates a cell when needed, caches its star helper
 * and three text views in a ClassicProblemHolder stored as the view's tag, and refills them on
 * every call.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Data.DoctorClassicProblem;
import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class ClassicProblemAdapter extends BaseListAdapter {
    public ClassicProblemAdapter(Context param) {
        super(param);
    }

    @Override
    public View getView(Object item, View view, ViewGroup parent) {
        return bindClassicProblem((DoctorClassicProblem) item, view, parent);
    }

    public View bindClassicProblem(DoctorClassicProblem object, View view, ViewGroup parent) {
        // A recycled view is reused only if its root id marks it as this cell layout. Any other
        // view is replaced, so the tag cast below never meets a foreign holder.
        if (view == null || view.getId() != ViewIds.doctor_classic_problem_cell) {
            // Inflated with no parent, so the root's layout params are not resolved against the
            // list.
            view = getInflater().inflate(LayoutRes.garsavio_cell_doctor_classic_problems, null);
            ClassicProblemHolder holder = new ClassicProblemHolder();
            holder.starView = new StarRatingHelper(view);
            holder.questionView = ((TextView) view.findViewById(ViewIds.text_question));
            holder.answerView = ((TextView) view.findViewById(ViewIds.text_answer));
            holder.timeView = ((TextView) view.findViewById(ViewIds.text_time));
            view.setTag(holder);
        }
        // Every field is reset on each bind, so a reused cell keeps nothing from its earlier item.
        ClassicProblemHolder holder = (ClassicProblemHolder) view.getTag();
        holder.starView.setRating(object.getStar());
        // The question gets a "Q:" prefix with no space, e.g. "Q:headache".
        holder.questionView.setText("Q:" + object.getQuestion());
        holder.answerView.setText(object.getAnswer());
        holder.timeView.setText(object.getProblemTime());
        return view;
    }
}
