/*
 * Lets the user rate a problem and comment on it; the problem's id arrives as intent extra "f1".
 * The views are injected by name after the layout is set. The rating listener is attached before
 * the rating is set to 5, with bubble5 already recorded as the selected bubble. Submitting sends
 * ProblemAssessRequest with the id, the whole-star rating and the text, and the response goes to
 * submitCallback.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.ProblemAssessRequest;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.AnimResources;
import me.garsavio.resources.LayoutRes;

@Route(url = "garsavio://usercenter/problem_comment")
public class ProblemCommentActivity extends CYDoctorNetworkActivity
{
	@InjectView(name = "comment_text")
    private EditText commentText;
	@InjectView(name = "rating_bar")
    private RatingBar ratingBar;
    @InjectView(name = "bubble1")
    ImageView bubble1;
    @InjectView(name = "bubble2")
    ImageView bubble2;
    @InjectView(name = "bubble3")
    ImageView bubble3;
    @InjectView(name = "bubble4")
    ImageView bubble4;
    @InjectView(name = "bubble5")
    ImageView bubble5;
    private RequestListener submitCallback;
    private String problemId;
    private android.widget.RatingBar.OnRatingBarChangeListener ratingChangeListener;
    Animation starAnimation;
    ImageView selectedBubble;

    public ProblemCommentActivity()
    {
        // Both listeners are built before onCreate runs, so ratingChangeListener exists when
        // onCreate attaches it and submitCallback exists when onSubmit sends.
        ratingChangeListener = new ProblemCommentRatingListener(this);
        submitCallback = new ProblemCommentSubmitCallback(this);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_problem_comment);
        // This must follow setContentView, since the annotated fields are looked up in the layout
        // just set.
        ViewInjector.injectViews(this, this);
        getTitleBar().setTitle("\u63d0\u4ea4\u8bc4\u8bba");
        // problemId stays null if the extra is missing.
        problemId = getIntent().getStringExtra("f1");
        starAnimation = AnimationUtils.loadAnimation(this, AnimResources.bubble_comment_star);
        // fillAfter keeps the animation's last frame on screen after it ends.
        starAnimation.setFillAfter(true);
        ratingBar.setOnRatingBarChangeListener(ratingChangeListener);
        selectedBubble = bubble5;
        ratingBar.setRating(5F);
    }

    @ClickBinding(names = "submit")
    public void onSubmit(View view)
    {
        // The float rating is cut to an int, so 4.5 stars would be sent as 4. The comment is sent
        // as typed and may be empty.
        getRequestManager().send(new ProblemAssessRequest(problemId, (int)ratingBar.getRating(), commentText.getText().toString(), submitCallback));
    }



}
