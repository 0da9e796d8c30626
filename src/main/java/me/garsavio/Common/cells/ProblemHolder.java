/*
 * Holds the five views of a question-and-answer result cell (question title, doctor line, reply,
 * portrait and hospital), each tagged with the layout view name it is injected from.
 */
package me.garsavio.Common.cells;

import android.widget.TextView;

import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.annotation.InjectView;

class ProblemHolder {
    @InjectView(name = "cell_searchresult_problem_textview_title")
    public TextView title;
    @InjectView(name = "cell_searchresult_problem_textview_doctor")
    public TextView doctor;
    @InjectView(name = "cell_searchresult_problem_textview_reply")
    public TextView reply;
    @InjectView(name = "cell_searchresult_problem_webimageview_portrait")
    public WebImageView portrait;
    @InjectView(name = "cell_searchresult_problem_textview_hospital")
    public TextView hospital;
}
