/*
 * Supplies a single guide row for the ask-doctor screen, and that row cannot be clicked. getView
 * chooses the content once, when the row is first inflated. If setGuideId has given an id other
 * than -1 and ClinicWelcomeManager returns non-empty welcome text for it, that text fills
 * ask_doctor_guide_view. Otherwise new_ask_doctor_guide_view is filled with three fixed hint
 * lines. Both paths pass their text through TextSpanUtils.htmlToSpannable, so inline markup such
 * as the span class in the third hint gets styled. A recycled view is returned unchanged, so the
 * id in effect at first inflation decides what the row shows.
 */
package me.garsavio.Common.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.util.ClinicWelcomeManager;
import me.garsavio.Common.util.TextSpanUtils;
import me.garsavio.G7Annotation.adapter.G7BaseAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class AskDoctorGuideAdapter extends G7BaseAdapter {
    private Context context;

    /**
     * Stays 0 until setGuideId is called. Only the value -1 skips the welcome lookup, so 0 is
     * still looked up.
     */
    private int guideId;

    public AskDoctorGuideAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setGuideId(int guideId) {
        this.guideId = guideId;
    }

    @Override
    public int getCount() {
        // There is always exactly one row, so every method ignores position.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // The guide row cannot be selected or clicked.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Content is built only for a fresh view. A recycled convertView is returned as is and
        // keeps the text bound when it was inflated.
        if (convertView == null) {
            String welcomeInfo = null;
            if (guideId != -1) {
                welcomeInfo = ClinicWelcomeManager.getInstance(this.context).getWelcomeInfo(this.guideId);
            }
            // Without a welcome text for this guide, the default hints are shown
            if (TextUtils.isEmpty(welcomeInfo)) {
                // Both branches cast context to Activity for htmlToSpannable, so this adapter
                // needs an Activity context, not an application one.
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
                int i = LayoutRes.new_ask_doctor_guide_view;
                view = layoutInflater.inflate(i, parent, false);
                TextView textView = (TextView) view.findViewById(ViewIds.guide_content_1);
                textView.setText(TextSpanUtils.htmlToSpannable((Activity) context, "请确认上方是否选择正确的年龄和性别"));
                textView = (TextView) view.findViewById(ViewIds.guide_content_2);
                textView.setText(TextSpanUtils.htmlToSpannable((Activity) context, "请尽量详述症状和希望得到的帮助"));
                textView = (TextView) view.findViewById(ViewIds.guide_content_3);
                textView.setText(TextSpanUtils.htmlToSpannable((Activity) context, "请尽量上传辅助医生<span class=\"blueText\">图片</span>(化验单等)"));
            } else {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
                int i = LayoutRes.ask_doctor_guide_view;
                view = layoutInflater.inflate(i, parent, false);
                TextView textView = (TextView) view.findViewById(ViewIds.text);
                textView.setText(TextSpanUtils.htmlToSpannable((Activity) context, welcomeInfo));
            }
        }
        return view;
    }
}
