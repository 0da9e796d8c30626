/*
 * Renders a problem's conversation as a grouped list: BaseListAdapter supplies the grouped post
 * rows, and this adapter appends one extra summary row after them. Each post is routed by user
 * type to a doctor row (67), a user row (49) or an empty placeholder, and bindContent fills the
 * shared text, image and tag views by content type. Doctor rows also show the adapter-wide doctor
 * name, title, portrait and badges, which are read at bind time. When collapsed, the count stops
 * after the first remote doctor post. Taps on a delete button or the unfold button go to
 * postListener or unfoldListener through small listener classes that read this adapter's
 * package-private fields.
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
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Deprecated
public class ProblemPostAdapter extends BaseListAdapter {

    @Deprecated
    public ProblemPostAdapter(Context context) {
        super(context);
    }

    /**
     * This is adapter-wide doctor data: every doctor row shows the same portrait, name and title,
     * read when the row is bound, so rows bound before a setter call keep the old values until
     * they are bound again.
     */
    private String portraitUrl = null;
    /**
     * This field is package-private, like doctorId, so DoctorClickListener reads the current value
     * when the portrait area is tapped.
     */
    String doctorName = null;
    private String doctorTitle = null;
    String doctorId = null;
    /**
     * Badge flags read by bindDoctorInfo; both start false.
     */
    private boolean isGood = false;
    private boolean isQuick = false;

    /**
     * The link callback passed to TextSpanUtils.wrapUrlSpans when HTML content is formatted for
     * the first time. The formatted text is cached on the post, so changing this callback later
     * does not affect posts that are already formatted.
     */
    private LinkCallback imageGetter;
    /**
     * When true, getCount cuts the list after the first remote doctor post.
     */
    private boolean collapsed = false;
    /**
     * Cached summary row, built lazily by getView and dropped by setSummary.
     */
    private View summaryView;
    PostListener postListener;
    UnfoldListener unfoldListener;
    private ProblemDetail$ProblemSummary summary = null;
    /**
     * One listener serves every delete button, because the post comes from the clicked view's tag
     * and not from the listener.
     */
    View.OnClickListener deleteClickListener = new PostClickListener(this);

    public void setSummary(ProblemDetail$ProblemSummary summary) {
        this.summary = summary;
        // Dropping the cached view makes the next request for the last row rebuild it with the new
        // summary.
        summaryView = null;
    }

    public void setPostListener(PostListener postListener) {
        this.postListener = postListener;
    }

    public void setPostClickListener(LinkCallback imageGetter) {
        this.imageGetter = imageGetter;
    }

    public void setLinkCallback(LinkCallback imageGetter) {
        // Same as setPostClickListener; both only store the link callback.
        setPostClickListener(imageGetter);
    }

    /**
     * Appends one batch of posts as a group under its time title.
     */
    public void addPostBatch(String title, String footer, List posts) {
        addGroup(title, footer, posts);
    }

    private View obtainEmptyView(ProblemPost post, View emptyView, ViewGroup parent) {
        // A recycled view is reused only when it is already an empty view and the post's user type
        // is 119. For any other unrouted type, such as 0, a fresh empty view is inflated each
        // time.
        if(emptyView == null || emptyView.getId() != ViewIds.empty_view || post.getUserType() != 119) {
            emptyView = getInflater().inflate(LayoutRes.empty_view, parent, false);
        }
        return emptyView;
    }

    @Override
    protected int getGroupTitleLayoutId() {
        // BaseListAdapter inflates group titles from this layout.
        return LayoutRes.problem_detail_post_group_title;
    }

    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        // Items from BaseListAdapter are assumed to be ProblemPost; any other type fails this
        // cast.
        return createPostView((ProblemPost) item, convertView, parent);
    }

    public View createPostView(ProblemPost post, View convertView, ViewGroup parent) {
        View retView;
        // Routing by user type keeps each layout paired with its holder: 67 gets the doctor
        // layout, 49 the user layout, and anything else the empty view.
        if(post.getUserType() == 67) {
            retView = createDocPostView(post, convertView, parent);
        } else if(post.getUserType() == 49) {
            retView = createUserPostView(post, convertView, parent);
        } else {
            retView = obtainEmptyView(post, convertView, parent);
        }
        return retView;
    }


    public void setPortraitUrl(String urlStr) {
        portraitUrl = urlStr;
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
        // Worked example: 5 posts with the first remote doctor post at index 2 give 3 when
        // collapsed and 5 when not. Adding 1 for the summary row makes 4 or 6. An empty list stays
        // at 0, with no summary row.
        int count;
        if(collapsed) {
            count = getDoctorPostPosition();
        } else {
            count = getPostCount();
        }
        if(count > 0) {
            count += 1;
        }
        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("Position", "" + position);
        // The last position is always the summary row; it is built once and cached until
        // setSummary clears it.
        if(position == getCount() - 1) {
            if(summaryView == null) {
                summaryView = createSummaryView();
            }
            return summaryView;
        }
        return super.getView(position, convertView, parent);
    }

    private int getPostCount() {
        // This is the base adapter's count, without the summary row and without collapsing.
        return super.getCount();
    }

    /**
     * 直到第一个详细解答完，之后的不显示
     * **/
    private int getDoctorPostPosition() {
        int postCount = getPostCount();
        int count = 0;
        // The scan starts at the top. Only a RemoteProblemPost with user type 67 ends the visible
        // range, and the result is one past its index.
        for(int i = 0;i < postCount;i++) {
            Object item = getItem(i);
            if(item instanceof RemoteProblemPost) {
                if(((RemoteProblemPost) item).getUserType() == 67) {
                    count = i+1;
                    break;
                }
            }
        }
        // If there is no such post, nothing is cut and the full count is returned; for example, 4
        // posts with no doctor reply give 4.
        if(count == 0) {
            count = getPostCount();
        }
        return count;
    }

    private View createDocPostView(ProblemPost post, View convertView, ViewGroup parent) {
        // A recycled view is kept only if its id is doc_post. Otherwise the doctor layout is
        // inflated and a new DoctorPostViewHolder is tagged, because bindContent and
        // bindDoctorInfo both cast the tag.
        if(convertView == null || convertView.getId() != ViewIds.doc_post || post.getUserType() != 67) {
            convertView = getInflater().inflate(LayoutRes.problem_doc_post_list_view, parent, false);
            DoctorPostViewHolder viewHolder = new DoctorPostViewHolder(this);
            viewHolder.contentView = (TextView) convertView.findViewById(ViewIds.content);
            viewHolder.bottomIcon = (android.widget.ImageView) convertView.findViewById(ViewIds.doc_icon_bottom);
            viewHolder.imageView = (WebImageView) convertView.findViewById(ViewIds.image_view);
            viewHolder.topIcon = (android.widget.ImageView) convertView.findViewById(ViewIds.doc_icon_top);
            viewHolder.doctorNameView = (TextView) convertView.findViewById(ViewIds.doctor_name);
            viewHolder.doctorTitleView = (TextView) convertView.findViewById(ViewIds.doctor_title);
            viewHolder.portraitView = (WebImageView) convertView.findViewById(ViewIds.portrait);
            viewHolder.portraitArea = convertView.findViewById(ViewIds.portrait_area);
            convertView.setTag(viewHolder);
        }
        //绑定post 中的数据
        bindContent(convertView, post);

        // Doctor info is bound after the content, using the holder stored in the tag above.
        bindDoctorInfo(convertView, post);
        return convertView;
    }

    private void bindDoctorInfo(View converView, ProblemPost post) {
        // The tag must be a DoctorPostViewHolder, which createDocPostView guarantees for every
        // view it returns.
        DoctorPostViewHolder postViewHolder = (DoctorPostViewHolder)converView.getTag();
        WebImageView portraitView = postViewHolder.portraitView;
        View portraitArea = postViewHolder.portraitArea;
        TextView doctorNameView = postViewHolder.doctorNameView;
        TextView doctorTitleView = postViewHolder.doctorTitleView;

        ImageView topIcon = postViewHolder.topIcon;

        ImageView bottomIcon = postViewHolder.bottomIcon;
        // With an empty doctorName nothing below runs, so a recycled row keeps its previous name,
        // title, badges and portrait.
        if(!TextUtils.isEmpty(doctorName)) {
            doctorTitleView.setText(doctorTitle);
            doctorNameView.setText(doctorName);

            // With both flags set, the good badge goes on top and the quick badge below. With only
            // quick set, the quick badge goes below and the top slot is hidden.
            if(isGood && isQuick) {
                topIcon.setVisibility(View.VISIBLE);
                bottomIcon.setVisibility(View.VISIBLE);
                bottomIcon.setImageResource(DrawableIds.is_quick);
                topIcon.setImageResource(DrawableIds.is_good);
            } else if(isQuick && !isGood) {
                bottomIcon.setVisibility(View.VISIBLE);
                bottomIcon.setImageResource(DrawableIds.is_quick);
                topIcon.setVisibility(View.INVISIBLE);
                topIcon.setImageDrawable(null);
            } else if(isGood && !isGood) {
                bottomIcon.setImageResource(DrawableIds.is_good);
                bottomIcon.setVisibility(View.VISIBLE);
                topIcon.setImageDrawable(null);
                topIcon.setVisibility(View.INVISIBLE);
            }
            /** 这里不进行头像的加密**/
            portraitView.setNeedEncrypt(false);
            portraitView.loadImage(portraitUrl, getContext().getApplicationContext());
            // A new listener is created on each bind; it reads doctorId and doctorName from the
            // adapter at click time.
            portraitArea.setOnClickListener(new DoctorClickListener(this));
        }
    }


    private void bindContent(View convertView,  ProblemPost post) {
        // This works for both holder types, since each extends PostViewHolder.
        PostViewHolder postViewHolder = (PostViewHolder)convertView.getTag();
        // Content type 49 renders HTML text with clickable links and hides the image and tag
        // views. Any content type other than 49, 67 or 119 leaves every view as the recycled row
        // had it.
        if(post.getContentType() == 49) {
            // imageView and tagView are null-checked but contentView is not, so every layout bound
            // here must contain a content view.
            if(postViewHolder.imageView != null) {
                postViewHolder.imageView.setVisibility(View.GONE);
            }
            postViewHolder.contentView.setVisibility(View.VISIBLE);
            //缓存转换后的文本，避免重用时重复处理html
            if(post.getFormattedContent() == null) {
                String htmlContent = post.getContent();
                Spanned contentSpanned = Html.fromHtml(htmlContent);
                // URL spans are wrapped with the current imageGetter once, and later binds reuse
                // the result stored on the post.
                Spanned formattedContent = TextSpanUtils.wrapUrlSpans(contentSpanned, imageGetter);
                post.setFormattedContent(formattedContent);
            }
            //这个区域点击链接没有效果 使用LinkMovementMethod 使得TextView中的链接点击有效果
            postViewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            postViewHolder.contentView.setText(post.getFormattedContent());
            if(postViewHolder.tagView != null) {
                postViewHolder.tagView.setVisibility(View.GONE);
            }
        } else if(post.getContentType() == 67) {
            // Content type 67 shows a thumbnail plus the raw content as text. Remote media loads
            // its thumbnail path with default_thumb as a placeholder. Local media is decoded here
            // through loadScaledBitmap with the arguments 100 and 140.
            if(postViewHolder.imageView != null) {
                postViewHolder.imageView.setVisibility(View.VISIBLE);
                if(post.isMediaRemote()) {
                    postViewHolder.imageView.setDefaultResourceId(DrawableIds.default_thumb);
                    postViewHolder.imageView.loadImage(ApiConfig.getThumbnailPath(post.getMediaURI()),
                            getContext().getApplicationContext());
                } else {
                    Bitmap thumbnail = BitmapUtils.loadScaledBitmap(post.getMediaURI(), 100, 140);
                    postViewHolder.imageView.setImageBitmap(thumbnail);
                }
            }
            postViewHolder.contentView.setVisibility(View.VISIBLE);
            postViewHolder.contentView.setText(post.getContent());

            if(postViewHolder.tagView != null) {
                postViewHolder.tagView.setVisibility(View.GONE);
            }
        } else if(post.getContentType() == 119) {
            // Content type 119 shows the microphone icon. The main text is audio_reply for doctor
            // posts (user type 67) and audio_post otherwise, while tagView shows the raw content.
            if(postViewHolder.imageView != null) {
                postViewHolder.imageView.setVisibility(View.VISIBLE);
                postViewHolder.imageView.setImageResource(DrawableIds.voice_mic);
            }
            postViewHolder.contentView.setVisibility(View.VISIBLE);
            //需要进行判断类型
            if(post.getUserType() == 67) {
                postViewHolder.contentView.setText(StringResources.audio_reply);
            } else {
                postViewHolder.contentView.setText(StringResources.audio_post);
            }
            if(postViewHolder.tagView != null) {
                postViewHolder.tagView.setVisibility(View.VISIBLE);
                postViewHolder.tagView.setText(post.getContent());
            }
        }
    }

    private View createUserPostView(ProblemPost post, View convertView, ViewGroup parent) {
        // Uses the same reuse rule as createDocPostView, keyed on the user_post id and a
        // UserPostViewHolder tag.
        if(convertView == null || convertView.getId() != ViewIds.user_post || post.getUserType() != 49) {
            convertView = getInflater().inflate(LayoutRes.problem_user_post_list_view, parent, false);
            UserPostViewHolder viewHolder = new UserPostViewHolder(this);
            viewHolder.contentView = (TextView) convertView.findViewById(ViewIds.content);
            viewHolder.imageView = (WebImageView) convertView.findViewById(ViewIds.image_view);
            viewHolder.tagView = (TextView) convertView.findViewById(ViewIds.tag);
            // deleteButton is not null-checked below, so the user layout must contain the delete
            // view.
            viewHolder.deleteButton = convertView.findViewById(ViewIds.delete);
            convertView.setTag(viewHolder);
        }

        bindContent(convertView, post);

        UserPostViewHolder postViewHolder = (UserPostViewHolder)convertView.getTag();

        // Non-removable posts hide the button. For removable ones, the post is stored in the
        // button's tag, and deleteClickListener later passes it to postListener.onPostClick.
        if(!post.removable()) {
            postViewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            postViewHolder.deleteButton.setVisibility(View.VISIBLE);
            postViewHolder.deleteButton.setTag(post);
            postViewHolder.deleteButton.setOnClickListener(deleteClickListener);
        }
        return convertView;
    }

    private View createSummaryView() {
        View summaryView;
        if(summary == null) {
            // Without a summary the last row is a blank empty view, which getCount still counts
            // whenever posts exist.
            summaryView = getInflater().inflate(LayoutRes.empty_view, null, false);
        } else {
            summaryView = getInflater().inflate(LayoutRes.view_problem_summary, null, false);
            // The unfold button stays visible only when the list is collapsed and posts follow the
            // first doctor reply. For example, a first doctor reply at index 2 of 5 posts while
            // collapsed shows it; no doctor reply, or an uncollapsed list, hides it.
            summaryView.findViewById(ViewIds.unfold).setOnClickListener(new UnfoldClickListener(this));
            if(getDoctorPostPosition() == getPostCount()) {
                summaryView.findViewById(ViewIds.unfold).setVisibility(View.GONE);
            } else if(!collapsed){
                summaryView.findViewById(ViewIds.unfold).setVisibility(View.GONE);
            }
            ((TextView)summaryView.findViewById(ViewIds.title)).setText(String.format("%s医生的总结建议", doctorName));
            ((TextView)summaryView.findViewById(ViewIds.summary)).setText(summary.getTitle());
            ((TextView)summaryView.findViewById(ViewIds.content)).setText(summary.getContent());
        }
        return summaryView;
    }
}
