/*
 * Stand-in for MPAndroidChart (not served here), written from this app's calls.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The slices of a pie in drawing order, with their colours and drawing options.
 */
public class PieDataSet {

    private final List<PieEntry> entries;
    /**
     * Slice colours by index; with fewer colours than slices they repeat.
     */
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private float sliceSpace = 0f;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;

    /**
     * label names the set; a pie's legend shows the slice labels, so it is not kept.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public float getValueSum() {
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += entry.getY();
        }
        return sum;
    }

    /**
     * Gap between neighbouring slices, in dp.
     */
    public void setSliceSpace(float sliceSpace) {
        // Kept as given; MPAndroidChart clamps it to 0 to 20 dp and stores pixels.
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * false keeps a tapped slice from being drawn pulled out.
     */
    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
