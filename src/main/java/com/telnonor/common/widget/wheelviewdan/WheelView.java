/*
 * A vertical picker view that draws rows of text around a centre band and treats the centred row
 * as the selection. Drags and OverScroller flings both feed scrollOffset, which keeps a sub-row
 * pixel offset and steps selectedIndex each time that offset passes half a row. When motion stops,
 * settle snaps the remainder to zero through the same scrollStep runnable. It then reports each
 * new selection once to both listeners.
 */
package com.telnonor.common.widget.wheelviewdan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-column picker wheel: the middle row is the selection. Drag or fling to scroll; it settles
 * on a row and then reports the selection to the listeners.
 */
public class WheelView extends View {
    private static final int VISIBLE_COUNT = 5;

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private float offset; // drag offset of the selected row from the centre, in px
    private boolean loop = true;
    /**
     * Index last reported to the listeners; settle compares against it so that each change is
     * reported only once.
     */
    private int notifiedIndex = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final OverScroller scroller;
    private VelocityTracker tracker;
    private float lastY;
    /**
     * Scroller position already applied. Each frame passes only the change since the previous
     * frame to scrollOffset, and the value is reset to 0 before each fling or snap.
     */
    private int lastScrollerY;

    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelItemSelectedListener onWheelItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each row is 40 dp high; at density 3 that is 120 px, which gives a preferred height of
        // 600 px for five rows.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
    }

    /** Replaces the items and selects index (clamped to the list). */
    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Stops any fling or snap in progress so that a pending frame cannot move the new list.
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        offset = 0;
        // Example: index 7 with 5 items selects 4, and a negative index selects 0. An empty list
        // keeps 0, and getSelectedItem then returns null.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        // Marking the starting row as already reported keeps the next settle from announcing it.
        notifiedIndex = selectedIndex;
        invalidate();
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        invalidate();
    }

    /** null while there are no items. */
    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnItemSelectedListener(OnWheelItemSelectedListener listener) {
        onWheelItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_COUNT, heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (items.isEmpty()) {
            return;
        }
        // Rows drawn on each side of the centre. For example, height 600 and row height 120 give
        // half = 3, so rows -3 to 3 are drawn, one beyond each edge for rows sliding in.
        int half = getHeight() / itemHeight / 2 + 1;
        float textOffset = (paint.descent() + paint.ascent()) / 2f;
        for (int i = -half; i <= half; i++) {
            int index = selectedIndex + i;
            if (loop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(items.get(index), centerX, y - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in px per second. A fling starts only above one row height per
                // second, for example above 120 px/s with 120 px rows; slower releases snap
                // straight away.
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                lastScrollerY = 0;
                if (Math.abs(velocity) > itemHeight) {
                    // The fling runs along y from 0 and is bounded to 100 rows each way;
                    // scrollStep turns its positions into offset changes.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -itemHeight * 100, itemHeight * 100);
                    postOnAnimation(scrollStep);
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    /** Advances a fling or snap by one animation frame. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset returns false once the scroller has finished, including when
            // scrollOffset stopped it at an end of a non-looping list.
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                scrollOffset(y - lastScrollerY);
                lastScrollerY = y;
                if (scroller.isFinished()) {
                    settle();
                } else {
                    postOnAnimation(this);
                }
            } else {
                settle();
            }
        }
    };

    /** Moves the wheel by dy px, changing the selected row whenever half a row is passed. */
    private void scrollOffset(float dy) {
        offset += dy;
        // Example: with 120 px rows, an offset of 50 plus dy 30 gives 80, which is above 60. The
        // previous item is selected and the offset becomes -40, so the drawing stays continuous.
        while (offset > itemHeight / 2f) {
            // Without looping, the first row cannot move further down: the offset is zeroed and
            // any fling is stopped. The last row is handled the same way below.
            if (!loop && selectedIndex == 0) {
                offset = 0;
                scroller.forceFinished(true);
                break;
            }
            // Adding items.size() before the modulo makes index 0 wrap to the last item instead of
            // going negative.
            selectedIndex = (selectedIndex - 1 + items.size()) % items.size();
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f) {
            if (!loop && selectedIndex == items.size() - 1) {
                offset = 0;
                scroller.forceFinished(true);
                break;
            }
            selectedIndex = (selectedIndex + 1) % items.size();
            offset += itemHeight;
        }
        invalidate();
    }

    /** Snaps the selected row to the centre, then notifies once the wheel rests. */
    private void settle() {
        // Sub-pixel leftovers round to 0 and end the snap. For example, an offset of -37.6 starts
        // a 150 ms scroll of +38, which scrollStep adds back until the offset is near 0.
        if (Math.round(offset) != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, -Math.round(offset), 150);
            postOnAnimation(scrollStep);
            return;
        }
        offset = 0;
        invalidate();
        // Only a change from the last reported row is announced, so a snap that ends on the same
        // row calls no listener.
        if (notifiedIndex != selectedIndex) {
            notifiedIndex = selectedIndex;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selectedIndex);
            }
            if (onWheelItemSelectedListener != null) {
                onWheelItemSelectedListener.onItemSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int index, String item);
    }
}
