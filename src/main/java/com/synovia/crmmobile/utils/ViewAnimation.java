package com.synovia.crmmobile.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expands and collapses a section by animating its height, as used by the drawer's "Laporan"
 * and "Riwayat" groups. The speed is one dp per millisecond, so taller sections take longer.
 */
public class ViewAnimation {

    public interface AnimListener {
        void onFinish();
    }

    /**
     * Measures the view's full height, shows it at height 0 and grows it to that height. At the
     * end the height goes back to WRAP_CONTENT and the listener is told.
     */
    public static void expand(final View v, final AnimListener animListener) {
        Animation a = expandAction(v);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Called without a null check, so callers must always pass a listener.
                animListener.onFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(a);
    }

    private static Animation expandAction(final View v) {
        // Measures at the parent's exact width with unbounded height, so the target is the height
        // the content needs when wrapped to that width.
        int parentWidth = ((View) v.getParent()).getWidth();
        v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // The height is set to 0 before the view becomes VISIBLE, so it never shows at full height
        // before the first frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT instead of the measured
                // pixels, so later content changes still resize the section.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Pixels divided by density is the height in dp, used as milliseconds. Example: 300 px at
        // density 2.0 gives 150 ms. A height of 0 gives a zero duration.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        return a;
    }

    /**
     * Shrinks the view from its current height to nothing and then hides it (GONE).
     */
    public static void collapse(final View v) {
        // Starts from the last measured height. A view that was never measured starts from 0.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame only hides the view, so the height parameter keeps the value from
                // the frame before. expand sets it back to 0 anyway.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }
}
