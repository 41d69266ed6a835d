/*
 * Stand-in for MPAndroidChart (not served here), written from this app's calls.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;
import java.util.Locale;

/**
 * Pie chart view: draws one slice per entry of its data set, sized by value and coloured by the
 * set's colours, with an optional hole, translucent ring and centre text. A tap highlights the
 * slice under it (drawn pulled out) and tells the listener; a drag rotates the pie, which keeps
 * turning after release and slows by the friction coefficient. Angles are in degrees, clockwise
 * from 3 o'clock; sizes given as dp are converted with the screen density.
 */
public class PieChart extends View {

    /** How far a highlighted slice is pulled out, in dp. */
    private static final float SELECTION_SHIFT_DP = 12f;
    private static final float ENTRY_LABEL_TEXT_SIZE_DP = 10f;
    private static final float LEGEND_TEXT_SIZE_DP = 10f;
    private static final float LEGEND_FORM_SIZE_DP = 8f;

    /**
     * The description is kept but never drawn; MPAndroidChart draws an enabled description's text
     * in the chart's corner.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float density;
    private final int touchSlop;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint entryLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint legendPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    private PieData data;
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] indicesToHighlight;

    private boolean usePercentValues = false;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    /** Share of the pie drawn so far (0 to 1); animateY raises it. */
    private float phaseY = 1f;

    /** Centre and radius of the pie as last drawn, for touch handling. */
    private float centerX, centerY, radius;

    private float downX, downY;
    private boolean dragging;
    /** Touch angle minus rotation when the drag started. */
    private float dragStartAngle;
    /** Rotation speed in degrees per millisecond. */
    private float angularVelocity;
    private long lastTime;

    private final Runnable decelerate = new Runnable() {
        @Override
        public void run() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            angularVelocity *= dragDecelerationFrictionCoef;
            setRotationAngle(rotationAngle + angularVelocity * (now - lastTime));
            lastTime = now;
            invalidate();
            if (Math.abs(angularVelocity) >= 0.001f) {
                postOnAnimation(this);
            }
        }
    };

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        holePaint.setColor(Color.WHITE);
        transparentCirclePaint.setColor(Color.WHITE);
        entryLabelPaint.setColor(Color.WHITE);
        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setTextSize(ENTRY_LABEL_TEXT_SIZE_DP * density);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(12f * density);
        legendPaint.setColor(Color.BLACK);
        legendPaint.setTextSize(LEGEND_TEXT_SIZE_DP * density);
    }

    /**
     * true writes each slice's share of the total as a percentage instead of its raw value.
     */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Extra space around the pie, in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /**
     * Share of the rotation speed kept each frame after a drag is released: 0 stops at once,
     * values near 1 keep turning for long.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        // No range check; MPAndroidChart keeps the coefficient below 1, while here 1 or more keeps
        // a released spin from stopping.
        dragDecelerationFrictionCoef = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setTransparentCircleColor(int color) {
        transparentCirclePaint.setColor(color);
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /**
     * Radius of the hole, in percent of the pie's radius.
     */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /**
     * Radius of the translucent ring around the hole, in percent of the pie's radius.
     */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /**
     * Text in the middle of the pie; spans (size, style) and line breaks are kept.
     */
    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /**
     * In dp.
     */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(size * density);
    }

    /**
     * Where the first slice starts, in degrees clockwise from 3 o'clock.
     */
    public void setRotationAngle(float angle) {
        rotationAngle = (angle % 360f + 360f) % 360f;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /**
     * true writes each entry's label on its slice.
     */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * Highlights the slices whose index is the x of a highlight; null clears every highlight.
     * The listener is not told.
     */
    public void highlightValues(Highlight[] highs) {
        indicesToHighlight = highs;
        invalidate();
    }

    /**
     * Grows the slices from nothing to their full sweep over the duration.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean isHighlighted(int index) {
        if (indicesToHighlight == null) {
            return false;
        }
        for (Highlight h : indicesToHighlight) {
            if (h != null && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this draws nothing; MPAndroidChart draws its no-data text instead.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float shift = SELECTION_SHIFT_DP * density;
        boolean drawLegend = legend.isEnabled() && !entries.isEmpty();
        float legendHeight = drawLegend ? Math.max(LEGEND_FORM_SIZE_DP * density, legendPaint.getFontSpacing()) : 0f;

        float left = getPaddingLeft() + extraLeft * density + shift;
        float top = getPaddingTop() + extraTop * density + shift;
        float right = getWidth() - getPaddingRight() - extraRight * density - shift;
        float bottom = getHeight() - getPaddingBottom() - extraBottom * density - shift
                - (drawLegend && !legend.isDrawInside() ? legendHeight : 0f);
        radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f);
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;

        float total = set.getValueSum();
        float holeRadius = radius * holeRadiusPercent / 100f;
        if (total > 0f && radius > 0f) {
            int visibleSlices = 0;
            for (PieEntry entry : entries) {
                if (entry.getY() > 0f) {
                    visibleSlices++;
                }
            }
            float gap = visibleSlices > 1 ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0f;
            valuePaint.setColor(data.getValueTextColor());
            valuePaint.setTextSize(data.getValueTextSize() * density);
            float textRadius = drawHole ? (radius + holeRadius) / 2f : radius * 0.7f;

            float start = rotationAngle;
            for (int i = 0; i < entries.size(); i++) {
                float value = entries.get(i).getY();
                float sweep = value / total * 360f * phaseY;
                if (sweep > 0f) {
                    float r = set.isHighlightEnabled() && isHighlighted(i) ? radius + shift : radius;
                    box.set(centerX - r, centerY - r, centerX + r, centerY + r);
                    slicePaint.setColor(set.getColor(i));
                    canvas.drawArc(box, start + gap / 2f, Math.max(0f, sweep - gap), true, slicePaint);

                    double middle = Math.toRadians(start + sweep / 2f);
                    float x = centerX + textRadius * (float) Math.cos(middle);
                    float y = centerY + textRadius * (float) Math.sin(middle);
                    if (set.isDrawValuesEnabled()) {
                        String text = usePercentValues
                                ? String.format(Locale.getDefault(), "%.1f %%", value / total * 100f)
                                : String.format(Locale.getDefault(), "%.1f", value);
                        canvas.drawText(text, x, y, valuePaint);
                        y += valuePaint.getFontSpacing();
                    }
                    if (drawEntryLabels && entries.get(i).getLabel() != null) {
                        canvas.drawText(entries.get(i).getLabel(), x, y, entryLabelPaint);
                    }
                }
                start += sweep;
            }
        }

        if (drawHole) {
            transparentCirclePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, transparentCirclePaint);
            canvas.drawCircle(centerX, centerY, holeRadius, holePaint);
        }

        if (drawCenterText && centerText != null && radius > 0f) {
            int width = (int) (drawHole ? holeRadius * 2f : radius * 2f);
            if (width > 0) {
                StaticLayout layout = new StaticLayout(centerText, centerTextPaint, width,
                        Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                canvas.save();
                canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
                layout.draw(canvas);
                canvas.restore();
            }
        }

        // Only the legend's enabled and draw-inside flags are read; it is always one centred row
        // at the bottom, where MPAndroidChart follows the legend's position and alignment
        // settings.
        if (drawLegend) {
            drawLegend(canvas, set, legendHeight);
        }
    }

    /**
     * One row of colour squares and slice labels, centred along the bottom.
     */
    private void drawLegend(Canvas canvas, PieDataSet set, float height) {
        List<PieEntry> entries = set.getEntries();
        float form = LEGEND_FORM_SIZE_DP * density;
        float formToText = 3f * density;
        float entrySpace = 10f * density;
        float width = 0f;
        for (PieEntry entry : entries) {
            width += form + formToText + legendPaint.measureText(String.valueOf(entry.getLabel())) + entrySpace;
        }
        width -= entrySpace;
        float x = (getWidth() - width) / 2f;
        float rowTop = getHeight() - getPaddingBottom() - extraBottom * density - height;
        float baseline = rowTop + (height - legendPaint.descent() - legendPaint.ascent()) / 2f;
        for (int i = 0; i < entries.size(); i++) {
            slicePaint.setColor(set.getColor(i));
            float formTop = rowTop + (height - form) / 2f;
            canvas.drawRect(x, formTop, x + form, formTop + form, slicePaint);
            x += form + formToText;
            String label = String.valueOf(entries.get(i).getLabel());
            canvas.drawText(label, x, baseline, legendPaint);
            x += legendPaint.measureText(label) + entrySpace;
        }
    }

    /**
     * Angle of a point around the pie's centre, in degrees clockwise from 3 o'clock (0 to 360).
     */
    private float angleOf(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return (angle + 360f) % 360f;
    }

    /**
     * Index of the slice at the angle, from the full (not animated) sweeps; -1 if none.
     */
    private int indexForAngle(float angle) {
        PieDataSet set = data.getDataSet();
        float total = set.getValueSum();
        if (total <= 0f) {
            return -1;
        }
        float a = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float end = 0f;
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            end += entries.get(i).getY() / total * 360f;
            if (a < end) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A tap on a slice highlights it and calls onValueSelected with its entry and a highlight
     * whose x is its index; a tap on the highlighted slice or off the pie clears the highlight
     * and calls onNothingSelected.
     */
    private void highlightTouched(float x, float y) {
        if (!highlightPerTapEnabled) {
            return;
        }
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        int index = distance > radius ? -1 : indexForAngle(angleOf(x, y));
        if (index < 0 || isHighlighted(index)) {
            indicesToHighlight = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            Highlight highlight = new Highlight(index);
            indicesToHighlight = new Highlight[]{highlight};
            if (selectionListener != null) {
                selectionListener.onValueSelected(data.getDataSet().getEntries().get(index), highlight);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(decelerate);
                angularVelocity = 0f;
                downX = x;
                downY = y;
                dragging = false;
                dragStartAngle = angleOf(x, y) - rotationAngle;
                lastTime = event.getEventTime();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && rotationEnabled && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float before = rotationAngle;
                    setRotationAngle(angleOf(x, y) - dragStartAngle);
                    long elapsed = event.getEventTime() - lastTime;
                    if (elapsed > 0) {
                        float delta = ((rotationAngle - before) % 360f + 540f) % 360f - 180f;
                        angularVelocity = delta / elapsed;
                    }
                    lastTime = event.getEventTime();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    lastTime = AnimationUtils.currentAnimationTimeMillis();
                    postOnAnimation(decelerate);
                } else {
                    highlightTouched(x, y);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
