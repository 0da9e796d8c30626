/*
 * Draws an index strip along the right edge of a ListView and lets the user jump to a section by
 * touching it. Labels come from a BaseListAdapter's getSections. A touch's y position maps to a
 * section index, and the adapter turns that index into a list position for setSelection.
 * Visibility runs through four states (hidden, showing, visible, hiding) that IndexBarHandler
 * steps through by fading alpha. The owning view must call onSizeChanged before draw or
 * onTouchEvent, because bounds is only created there, and must forward draw and touch calls
 * itself.
 */
package me.garsavio.Common.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;

public class IndexBar {
    final static int STATE_HIDDEN = 0;
    final static int STATE_SHOWING = 1;
    final static int STATE_VISIBLE = 2;
    final static int HIDING = 3;
    /**
     * Pixel sizes are scaled from dp by density in the constructor, and text sizes use
     * scaledDensity.
     */
    private float density, scaledDensity, indexWidth, padding, bubblePadding;
    /**
     * Fade factor from 0 to 1, shared with IndexBarHandler. It scales the alpha of the strip
     * background and the labels.
     */
    float alpha;
    /**
     * Holds one of the four state constants. IndexBarHandler reads it to pick the next fade step.
     */
    int state = 0;
    ListView listView = null;
    /**
     * A value of -1 means no touch selection, so no centred bubble is drawn.
     */
    private int viewHeight, viewWidth, selectedIndex = -1;
    private RectF bounds;
    private boolean touching = false;
    private String[] sections = null;
    private BaseListAdapter adapter = null;
    /**
     * Every scheduled message uses what 0, so removeMessages(0) cancels any pending fade step.
     */
    private Handler handler = new IndexBarHandler(this);

    /**
     * Reads the adapter only once, so a later adapter change needs setAdapter. An adapter that is
     * not a BaseListAdapter leaves sections null.
     */
    public IndexBar(Context context, ListView listView) {
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;
        setAdapter(this.listView.getAdapter());
        indexWidth = 20 * density;
        padding = 10 * density;
        bubblePadding = 5 * density;
    }

    /**
     * Splits the strip's height, minus padding at top and bottom, into equal slots. Example: top
     * 10, height 300, padding 10 and 28 sections give a slot of 280/28 = 10, so y 105 maps to
     * (105-10-10)/10 = 8. Points inside the padding clamp to the first or last section.
     */
    private int sectionForPoint(float y) {
        if (sections == null || sections.length == 0)
            return 0;
        if (y < bounds.top + padding)
            return 0;
        if (y >= bounds.top + bounds.height() - padding)
            return sections.length - 1;
        return (int) ((y - bounds.top - padding) / ((bounds.height() - 2 * padding) / sections.length));
    }

    /**
     * Values outside 0 to 3 are ignored. Showing resets alpha to 0 and starts fading at once.
     * Hiding sets alpha to 1 and waits 3000 ms before the first fade-out step. Hidden and visible
     * cancel any pending step.
     */
    void setState(int newState) {
        if (newState < STATE_HIDDEN || newState > HIDING)
            return;
        state = newState;
        switch (state) {
        case STATE_HIDDEN:
            handler.removeMessages(0);
            break;
        case STATE_SHOWING:
            alpha = 0;
            scheduleStateChange(0);
            break;
        case STATE_VISIBLE:
            handler.removeMessages(0);
            break;
        case HIDING:
            alpha = 1;
            scheduleStateChange(3000);
            break;
        }
    }

    /**
     * Replaces any pending step, so at most one fade message is queued.
     */
    void scheduleStateChange(long ms) {
        handler.removeMessages(0);
        handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + ms);
    }

    /**
     * Checks only the left edge and the vertical span, so touches to the right of the strip,
     * including the padding, also count as hits.
     */
    private boolean hitTest(float x, float y) {
        if (x < bounds.left)
            return false;
        if (y < bounds.top || y > bounds.top + bounds.height())
            return false;
        return true;
    }

    /**
     * From hidden it starts fading in. From hiding it re-enters hiding, which resets alpha to 1
     * and restarts the 3000 ms wait. Showing and visible are left unchanged.
     */
    public void show() {
        if (state == STATE_HIDDEN)
            setState(STATE_SHOWING);
        else if (state == HIDING)
            setState(HIDING);
    }

    /**
     * Builds the strip indexWidth wide, inset by padding from the right, top and bottom edges.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        bounds = new RectF(w - padding - indexWidth, padding, w - padding, h - padding);
    }

    public void draw(Canvas canvas) {
        if (state == STATE_HIDDEN)
            return;
        Paint paint = new Paint();// 描绘索引背景(半透明圆角矩形)
        paint.setColor(Color.BLACK);
        // The background reaches alpha 64 at full fade.
        paint.setAlpha((int) (64 * alpha));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(bounds, 5 * density, 5 * density, paint);

        if (sections == null || sections.length <= 0)
            return;

        if (selectedIndex >= 0) {// 显示当前点击的选择
            paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setAlpha(96);
            paint.setAntiAlias(true);
            paint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));
            Paint paint2 = new Paint();
            paint2.setColor(Color.WHITE);
            paint2.setAntiAlias(true);
            paint2.setTextSize(50 * scaledDensity);
            float widthText = paint2.measureText(sections[selectedIndex]);
            // The bubble is a square whose side equals the 50sp text height plus bubblePadding on
            // each side, centred in the view.
            float m2 = bubblePadding * 2 + paint2.descent() - paint2.ascent();
            RectF bounds2 = new RectF((viewWidth - m2) / 2, (viewHeight - m2) / 2, (viewWidth - m2) / 2 + m2, (viewHeight - m2) / 2 + m2);
            canvas.drawRoundRect(bounds2, 5 * density, 5 * density, paint);

            canvas.drawText(sections[selectedIndex], (m2 - widthText) / 2 + bounds2.left - 1, bounds2.top + bubblePadding - paint2.ascent() + 1, paint2);
        }

        paint = new Paint();// 展示索引
        paint.setColor(Color.WHITE);
        paint.setAlpha((int) (255 * alpha));
        paint.setAntiAlias(true);
        paint.setTextSize(12 * scaledDensity);

        // Gives each label an equal slot of the inner height, matching sectionForPoint so that a
        // tapped label maps to its own section.
        float shareLen = (bounds.height() - padding * 2) / sections.length;
        // Centres the text's ascent-to-descent height vertically within its slot.
        float offset = (shareLen - (paint.descent() - paint.ascent())) / 2;
        for (int i = 0; i < sections.length; i++) {
            // Centres each label horizontally within indexWidth.
            float xPos = (indexWidth - paint.measureText(sections[i])) / 2;
            canvas.drawText(sections[i], xPos + bounds.left, bounds.top + padding + (shareLen * i) + offset - paint.ascent(), paint);
        }
    }

    /**
     * Any other adapter type is ignored, and the previous adapter and sections are kept.
     * getSections must return a String[], or the cast throws ClassCastException.
     */
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof BaseListAdapter) {
            this.adapter = (BaseListAdapter) adapter;
            sections = (String[]) this.adapter.getSections();
        }
    }

    /**
     * Consumes the down and move events of a touch that began on a non-hidden strip. Up events are
     * never consumed.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A down event while the bar is hidden falls through, so the list scrolls normally.
            if (state != STATE_HIDDEN && hitTest(ev.getX(), ev.getY())) {
                setState(STATE_VISIBLE);
                touching = true;
                selectedIndex = sectionForPoint(ev.getY());
                listView.setSelection(adapter.getPositionForSection(selectedIndex));
                return true;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (touching) {
                // Moving outside the strip keeps the touch but leaves the selection unchanged.
                if (hitTest(ev.getX(), ev.getY())) {
                    selectedIndex = sectionForPoint(ev.getY());
                    listView.setSelection(adapter.getPositionForSection(selectedIndex));
                }
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (touching) {
                touching = false;
                selectedIndex = -1;
            }
            // Lifting the finger starts the delayed fade-out.
            if (state == STATE_VISIBLE) {
                setState(HIDING);
            }
            break;
        }
        return false;
    }

    /**
     * Only a visible bar starts hiding. Other states are left untouched.
     */
    public void hide() {
        if (state == STATE_VISIBLE) {
            setState(HIDING);
        }
    }
}
