/*
 * Renders a problem's conversation with a delivery status for each post: BaseListAdapter supplies
 * grouped post rows, and this adapter appends a summary row after them. Posts are routed by user
 * type to doctor rows (67), user rows (49) or an empty view. bindContent then fills text, media or
 * audio views by content type, and shows a progress bar, a duration label or a tappable warning
 * icon by status. Setting a summary also collapses the list so it ends at the first remote doctor
 * post, and the summary row's unfold button reports through unfoldListener. Delete taps go to
 * postListener and warning taps to statusClickListener, each receiving the post from the clicked
 * view's tag.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import me.garsavio.Common.Data.ProblemDetail;
import me.garsavio.Common.Data.ProblemDetail$ProblemSummary;
import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.Data.RemoteProblemPost;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.net.ApiConfig;
import me.garsavio.Common.span.LinkCallback;
import me.garsavio.Common.util.BitmapUtils;
import me.garsavio.Common.util.TextSpanUtils;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class ProblemPostWithStatusAdapter extends BaseListAdapter {
    /**
     * The link callback used when HTML content is first formatted. The result is cached on the
     * post, so later changes do not reach posts that are already formatted.
     */
    private LinkCallback imageGetter;
    /**
     * This field is package-private so StatusPostClickListener can deliver delete taps.
     */
    ProblemPostListener postListener;
    ActionCallback unfoldListener;//doctor answer fold

    private String portraitUrl = null;
    /**
     * This is adapter-wide doctor data, shared by every doctor row and by the summary title.
     */
    private String doctorName = null;
    /**
     * This field is package-private so StatusDoctorClickListener reads the current id at click
     * time.
     */
    String doctorId = null;
    private String doctorTitle = null;

    private boolean isGood = false;
    private boolean isQuick = false;
    /**
     * When true, getCount ends the list after the first remote doctor post; setSummary sets it to
     * whether a summary exists.
     */
    private boolean collapsed = false;

    private ProblemDetail$ProblemSummary summary = null;
    /**
     * This listener is attached to a row's warning icon whenever the post has status 119.
     */
    private ClickListener statusClickListener;
    /**
     * One shared delete listener serves every row; it takes the post from the clicked view's tag.
     */
    View.OnClickListener deleteClickListener = new StatusPostClickListener(this);
    /**
     * Cached summary row; setSummary and setCollapsed drop it so that its unfold button is
     * recomputed.
     */
    private View summaryView;

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setSummary(ProblemDetail$ProblemSummary summary) {
        this.summary = summary;
        // A non-null summary folds the list at once. Passing null unfolds it and leaves only an
        // empty summary row.
        this.collapsed = this.summary != null;
        summaryView = null;
    }

    public void setPostListener(ProblemPostListener postListener) {
        this.postListener = postListener;
    }

    public void setUnfoldListener(ActionCallback unfoldListener) {
        this.unfoldListener= unfoldListener;
    }

    public void setStatusClickListener(ClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }

    public void setImageGetter(LinkCallback imageGetter) {
        this.imageGetter = imageGetter;
    }

    public void setLinkCallback(LinkCallback imageGetter) {
        // Alias of setImageGetter.
        setImageGetter(imageGetter);
    }

    public void setRefreshCallback(ActionCallback unfoldListener) {
        // Stores the callback as unfoldListener, the same field that setUnfoldListener sets.
        setUnfoldListener(unfoldListener);
    }

    /**
     * Appends one batch of posts as a group under its time title.
     */
    public void addPostBatch(String title, String footer, List posts) {
        addGroup(title, footer, posts);
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        // Clearing the cached row makes the next getView rebuild it, so the unfold button matches
        // the new state.
        summaryView = null;
    }

    public ProblemPostWithStatusAdapter(Context context) {
        super(context);
    }

    private View obtainEmptyView(ProblemPost post, View emptyView, ViewGroup parent) {
        // Recycled empty views are reused only for user type 119; any other unrouted type inflates
        // a new one.
        if (emptyView == null || emptyView.getId() != ViewIds.empty_view || post.getUserType() != 119) {
            emptyView = getInflater().inflate(LayoutRes.empty_view, parent, false);
        }
        return emptyView;
    }

    @Override
    protected View getGroupTitleView(String title, View convertView, ViewGroup parent) {
        //process for title view
        View titleView;
        // A null or empty title gives that group no title view. Otherwise the recycled title view
        // is reused and only its text changes.
        if (title == null || title.length() == 0) {
            titleView = null;
        } else {
            if (convertView == null) {
                convertView = getInflater().inflate(LayoutRes.problem_detail_post_group_title, parent, false);
            }
            ((TextView) convertView.findViewById(ViewIds.group_title)).setText(title);
            titleView = convertView;
        }
        return titleView;
    }
    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        // Items are assumed to be ProblemPost.
        return createPostView((ProblemPost) item, convertView, parent);
    }

    public View createPostView(ProblemPost post, View convertView, ViewGroup parent) {
        View retView;
        // Routing by user type keeps each layout paired with its holder type: 67 goes to the
        // doctor row, 49 to the user row, and anything else to the empty view.
        if (post.getUserType() == 67) {
            retView = createDocPostView(post, convertView, parent);
        } else if (post.getUserType() == 49) {
            retView = createUserPostView(post, convertView, parent);
        } else {
            retView = obtainEmptyView(post, convertView, parent);
        }
        return retView;
    }


    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorTitle(String title) {
        this.doctorTitle = title;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }


    @Override
    public int getCount() {
        // Worked example: 6 posts with the first remote doctor post at index 1 give 2 when
        // collapsed, plus the summary row, so 3. Uncollapsed they give 7, and no posts give 0.
        int count;
        if (collapsed) {
            count = getDoctorPostPosition();
        } else {
            count = getPostCount();
        }
        if (count > 0) {
            count += 1;
        }
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("Position", "" + position);
        // The summary view is cached until setCollapsed or setSummary clears it.
        if (position == getCount() - 1) {
            if (summaryView == null) {
                summaryView = createSummaryView();
            }
            return summaryView;
        }
        return super.getView(position, convertView, parent);
    }

    private int getPostCount() {
        // This is the base count of grouped items, before the summary row and before collapsing.
        return super.getCount();
    }

    /**
     * 直到第一个详细解答完，之后的不显示
     * **/
    private int getDoctorPostPosition() {
        int postCount = getPostCount();
        int count = 0;
        // Stops at the first RemoteProblemPost with user type 67 and returns one past its index;
        // other item kinds are skipped.
        for (int i = 0; i < postCount; i++) {
            Object item = getItem(i);
            if (item instanceof RemoteProblemPost) {
                if (((RemoteProblemPost) item).getUserType() == 67) {
                    count = i + 1;
                    break;
                }
            }
        }
        // If there is no such post, the full count is returned, so collapsing hides nothing.
        if (count == 0) {
            count = getPostCount();
        }
        return count;
    }

    private View createDocPostView(ProblemPost post, View convertView, ViewGroup parent) {
        // A view is reused only if its id is doc_post. Otherwise a new layout is inflated and
        // tagged with a new DoctorPostStatusViewHolder, which bindContent and bindDoctorInfo cast
        // back.
        if (convertView == null || convertView.getId() != ViewIds.doc_post || post.getUserType() != 67) {
            convertView = getInflater().inflate(LayoutRes.problem_doc_post_list_view, parent, false);
            DoctorPostStatusViewHolder viewHolder = new DoctorPostStatusViewHolder(this);
            // Content and media go into the inherited titleView and portraitView; the doctor's
            // portrait goes into portraitView2.
            viewHolder.titleView = (TextView) convertView.findViewById(ViewIds.content);
            viewHolder.bottomIcon = (android.widget.ImageView) convertView.findViewById(ViewIds.doc_icon_bottom);
            viewHolder.portraitView = (WebImageView) convertView.findViewById(ViewIds.image_view);
            viewHolder.topIcon = (android.widget.ImageView) convertView.findViewById(ViewIds.doc_icon_top);
            viewHolder.doctorNameView = (TextView) convertView.findViewById(ViewIds.doctor_name);
            viewHolder.doctorTitleView = (TextView) convertView.findViewById(ViewIds.doctor_title);
            viewHolder.portraitView2 = (WebImageView) convertView.findViewById(ViewIds.portrait);
            viewHolder.portraitArea = convertView.findViewById(ViewIds.portrait_area);
            // These are status views for bindContent: second for the duration label, loading for
            // the progress bar and warning for the tappable icon. None of them is null-checked, so
            // the layout must have all three.
            viewHolder.nameView = (TextView) convertView.findViewById(ViewIds.second);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(ViewIds.loading);
            viewHolder.iconView = (ImageView) convertView.findViewById(ViewIds.warning);
            convertView.setTag(viewHolder);
        }

        //绑定post 中的数据
        bindContent(convertView, post);

        // Runs after bindContent, using the same holder from the tag.
        bindDoctorInfo(convertView, post);
        return convertView;
    }

    private void bindDoctorInfo(View converView, ProblemPost post) {
        DoctorPostStatusViewHolder postViewHolder = (DoctorPostStatusViewHolder) converView.getTag();
        // Uses portraitView2 and not portraitView, since portraitView holds the post's media
        // image.
        WebImageView portraitView = postViewHolder.portraitView2;
        View portraitArea = postViewHolder.portraitArea;
        TextView doctorNameView = postViewHolder.doctorNameView;
        TextView doctorTitleView = postViewHolder.doctorTitleView;

        ImageView topIcon = postViewHolder.topIcon;

        ImageView bottomIcon = postViewHolder.bottomIcon;

        // With no doctorName nothing is bound here, so a recycled row keeps its earlier doctor
        // views.
        if (!TextUtils.isEmpty(doctorName)) {
            doctorTitleView.setText(doctorTitle);
            doctorNameView.setText(doctorName);

            // With both flags set, the good badge goes on top and quick below. With quick alone,
            // quick goes below and the top slot is hidden.
            if (isGood && isQuick) {
                topIcon.setVisibility(View.VISIBLE);
                bottomIcon.setVisibility(View.VISIBLE);
                bottomIcon.setImageResource(DrawableIds.is_quick);
                topIcon.setImageResource(DrawableIds.is_good);
            } else if (isQuick && !isGood) {
                bottomIcon.setVisibility(View.VISIBLE);
                bottomIcon.setImageResource(DrawableIds.is_quick);
                topIcon.setVisibility(View.INVISIBLE);
                topIcon.setImageDrawable(null);
            } else if (isGood && !isGood) {
                bottomIcon.setImageResource(DrawableIds.is_good);
                bottomIcon.setVisibility(View.VISIBLE);
                topIcon.setImageDrawable(null);
                topIcon.setVisibility(View.INVISIBLE);
            }
            /** 这里不进行头像的加密**/
            portraitView.setNeedEncrypt(false);
            // The portrait loads from the adapter-wide portraitUrl with the application context.
            portraitView.loadImage(portraitUrl, getContext().getApplicationContext());
            // Opens the doctor page with the doctorId read at click time.
            portraitArea.setOnClickListener(new StatusDoctorClickListener(this));
        }
    }


    //similar to the ProblemPostAdapter
    private void bindContent(View convertView, ProblemPost post) {
        // Both holder types used here extend ViewHolder, which owns the text, media, time and
        // status views.
        ViewHolder postViewHolder = (ViewHolder) convertView.getTag();
        // Content type 49 renders HTML text with clickable links and hides the media and time
        // views.
        if (post.getContentType() == 49) {
            if (postViewHolder.portraitView != null) {
                postViewHolder.portraitView.setVisibility(View.GONE);
            }
            postViewHolder.titleView.setVisibility(View.VISIBLE);
            //缓存转换后的文本，避免重用时重复处理html
            if (post.getFormattedContent() == null) {
                String htmlContent = post.getContent();
                Spanned contentSpanned = Html.fromHtml(htmlContent);
                // Links are wrapped with the current imageGetter only the first time; after that
                // the formatted text is cached on the post.
                Spanned formattedContent = TextSpanUtils.wrapUrlSpans(contentSpanned, imageGetter);
                post.setFormattedContent(formattedContent);
            }
            //这个区域点击链接没有效果 使用LinkMovementMethod 使得TextView中的链接点击有效果
            postViewHolder.titleView.setMovementMethod(LinkMovementMethod.getInstance());
            postViewHolder.titleView.setText(post.getFormattedContent());
            if (postViewHolder.timeView != null) {
                postViewHolder.timeView.setVisibility(View.GONE);
            }
        } else if (post.getContentType() == 67) {
            // Content type 67 shows the raw content as text plus a thumbnail. The thumbnail comes
            // from the remote thumbnail path with default_thumb as placeholder, or, for local
            // media, from loadScaledBitmap with the arguments 100 and 140.
            if (postViewHolder.portraitView != null) {
                postViewHolder.portraitView.setVisibility(View.VISIBLE);
                if (post.isMediaRemote()) {
                    postViewHolder.portraitView.setDefaultResourceId(DrawableIds.default_thumb);
                    postViewHolder.portraitView.loadImage(ApiConfig.getThumbnailPath(post.getMediaURI()),
                            getContext().getApplicationContext());
                } else {
                    Bitmap thumbnail = BitmapUtils.loadScaledBitmap(post.getMediaURI(), 100, 140);
                    postViewHolder.portraitView.setImageBitmap(thumbnail);
                }
            }
            postViewHolder.titleView.setVisibility(View.VISIBLE);
            postViewHolder.titleView.setText(post.getContent());

            if (postViewHolder.timeView != null) {
                postViewHolder.timeView.setVisibility(View.GONE);
            }
        } else if (post.getContentType() == 119) {

            // Content type 119 uses voice_left for user posts (49) and voice_right otherwise. The
            // text is emptied and the time view is shown, while the duration itself appears
            // through the status switch.
            if (postViewHolder.portraitView != null) {
                postViewHolder.portraitView.setVisibility(View.VISIBLE);
                if (post.getUserType() == 49) {
                    postViewHolder.portraitView.setImageResource(DrawableIds.voice_left);
                } else {
                    postViewHolder.portraitView.setImageResource(DrawableIds.voice_right);
                }
            }
            postViewHolder.titleView.setVisibility(View.VISIBLE);
            postViewHolder.titleView.setText("");

            if (postViewHolder.timeView != null) {
                postViewHolder.timeView.setVisibility(View.VISIBLE);
            }
        }

        //按状态显示对应的视图
        postViewHolder.progressBar.setVisibility(View.GONE);
        // All three status views are reset before the switch because rows are recycled. Any status
        // other than 49, 65 and 119 leaves them all hidden.
        postViewHolder.nameView.setVisibility(View.GONE);
        postViewHolder.iconView.setVisibility(View.GONE);
        switch (post.getStatus()) {
            case 49: {
                // Status 49 shows only the progress bar.
                postViewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            }

            case 65: {
                // Status 65 shows a label only for audio posts; the content is used as the
                // duration, so content 12 is shown as 12''. Other content types show no status
                // view.
                if (post.getContentType() == 119) {
                    postViewHolder.nameView.setVisibility(View.VISIBLE);
                    String durationTxt = post.getContent();
                    postViewHolder.nameView.setText(durationTxt + "''");
                }
                break;
            }

            case 119: {
                postViewHolder.iconView.setVisibility(View.VISIBLE);
                // The post goes into the icon's tag so statusClickListener can tell which post was
                // tapped.
                postViewHolder.iconView.setTag(post);
                postViewHolder.iconView.setOnClickListener(statusClickListener);
                break;
            }

            default:
                break;
        }

    }

    private View createUserPostView(ProblemPost post, View convertView, ViewGroup parent) {
        // A view is reused only if its id is user_post. Otherwise the user layout is inflated and
        // tagged with a new ExtendedViewHolder.
        if (convertView == null || convertView.getId() != ViewIds.user_post || post.getUserType() != 49) {
            convertView = getInflater().inflate(LayoutRes.problem_user_post_list_view, parent, false);
            ExtendedViewHolder viewHolder = new ExtendedViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(ViewIds.content);
            viewHolder.portraitView = (WebImageView) convertView.findViewById(ViewIds.image_view);
            viewHolder.timeView = (TextView) convertView.findViewById(ViewIds.tag);
            // rootView holds the delete button in this holder.
            viewHolder.rootView = convertView.findViewById(ViewIds.delete);
            viewHolder.nameView = (TextView) convertView.findViewById(ViewIds.second);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(ViewIds.loading);
            viewHolder.iconView = (ImageView) convertView.findViewById(ViewIds.warning);
            convertView.setTag(viewHolder);
        }

        bindContent(convertView, post);

        // This is the same holder bindContent just used, now cast to ExtendedViewHolder to reach
        // the delete button.
        ExtendedViewHolder postViewHolder = (ExtendedViewHolder) convertView.getTag();

        // Non-removable posts hide the delete button. For removable ones, the post goes into the
        // button's tag, so StatusPostClickListener passes it to postListener.onProblemPosted.
        if (!post.removable()) {
            postViewHolder.rootView.setVisibility(View.GONE);
        } else {
            postViewHolder.rootView.setVisibility(View.VISIBLE);
            postViewHolder.rootView.setTag(post);
            postViewHolder.rootView.setOnClickListener(deleteClickListener);
        }
        return convertView;
    }

    private View createSummaryView() {
        View summaryView;
        if (summary == null) {
            // With no summary, the last row is a blank empty view.
            summaryView = getInflater().inflate(LayoutRes.empty_view, null, false);
        } else {
            summaryView = getInflater().inflate(LayoutRes.view_problem_summary, null, false);
            // The unfold button stays visible only when the list is collapsed and posts follow the
            // first doctor reply. For example, a doctor reply at index 1 of 6 posts while
            // collapsed shows it.
            summaryView.findViewById(ViewIds.unfold).setOnClickListener(new StatusUnfoldClickListener(this));
            if (getDoctorPostPosition() == getPostCount()) {
                summaryView.findViewById(ViewIds.unfold).setVisibility(View.GONE);
            } else if (!collapsed) {
                summaryView.findViewById(ViewIds.unfold).setVisibility(View.GONE);
            }
            ((TextView) summaryView.findViewById(ViewIds.title)).setText(String.format("%s医生的总结建议", doctorName));
            ((TextView) summaryView.findViewById(ViewIds.summary)).setText(summary.getTitle());
            ((TextView) summaryView.findViewById(ViewIds.content)).setText(summary.getContent());
        }
        return summaryView;
    }
}
