/*
 * Stand-in for TimelineView (com.github.vipulasri, not served here), written from this app's
 * calls.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a vertical timeline: a round marker in the middle with a line above it to the
 * previous step and a line below it to the next. getTimeLineViewType names a row's place in the
 * list.
 */
public class TimelineView extends View {

    private static final int NORMAL = 0;
    private static final int START = 1;
    private static final int END = 2;
    private static final int ONLYONE = 3;

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerPaint.setColor(Color.rgb(0x19, 0x76, 0xD2));
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2f * density);
    }

    /**
     * The line type of the row at position in a list of totalSize rows: START, END, ONLYONE or
     * NORMAL.
     */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        } else {
            return NORMAL;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        float markerRadius = Math.min(width, height) / 2f;
        // Both lines are drawn for every row type; the library hides the top one for START and the
        // bottom one for END.
        canvas.drawLine(cx, top, cx, cy - markerRadius, linePaint);
        canvas.drawLine(cx, cy + markerRadius, cx, top + height, linePaint);
        canvas.drawCircle(cx, cy, markerRadius, markerPaint);
    }
}
