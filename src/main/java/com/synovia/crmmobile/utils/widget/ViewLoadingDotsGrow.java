/*
 * Lays out three equal-width cells, each centring one circle image. After the first layout, when
 * the width is known, each dot is sized to a sixth of that width and given a scale animation, with
 * the dots staggered by 300 ms. The last dot's end listener calls animateView again, which builds
 * a fresh set of animators, so the cycle repeats until onDetachedFromWindow removes the listeners
 * and stops the animators. The dot colour comes from any solid background colour set on the view,
 * and that background is then made transparent.
 */
package com.synovia.crmmobile.utils.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows three dots that grow and shrink one after another, in a loop that runs until detach. Every
 * constructor calls initView.
 */
public class ViewLoadingDotsGrow extends LinearLayout {
    private static final int OBJECT_SIZE = 3; //dots
    private static final int DURATION = 300; //speed mills
    /**
     * Kept so that initView can create the child layouts and images.
     */
    private Context context;
    /**
     * One drawable is shared by all three dots, so setting its colour or shape changes every dot
     * at once.
     */
    private GradientDrawable circle = new GradientDrawable();
    /**
     * Guards onLayout so that sizing the dots and starting the loop happen only on the first
     * layout pass; later relayouts do not start a second loop.
     */
    boolean onLayoutReach = false;
    private ImageView[] img;
    private ObjectAnimator[] animator;

    public ViewLoadingDotsGrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Only this constructor, and the one-argument constructor that delegates to it, set these
        // MATCH_PARENT params. The three-argument constructor does not.
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        initView();
    }

    public ViewLoadingDotsGrow(Context context) {
        this(context, null);
    }

    public ViewLoadingDotsGrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        // The background is read before it is cleared. A ColorDrawable background supplies the dot
        // colour; any other background, or none, leaves gray.
        Drawable background = this.getBackground();
        int color = Color.GRAY;
        if (background instanceof ColorDrawable)
            color = ((ColorDrawable) background).getColor();
        setBackgroundColor(Color.TRANSPARENT);
        // Clears any children, so the view always holds exactly the three cells added below.
        removeAllViews();
        img = new ImageView[OBJECT_SIZE];
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        // This only sets the drawable's intrinsic size; the dots' real size is set in onLayout.
        circle.setSize(200, 200);
        // One params instance with width 0 and weight 1 is shared by all three cells, so they
        // split the row equally.
        LinearLayout.LayoutParams parentLayout = new LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT);

        parentLayout.weight = 1;

        LinearLayout[] linearLayout = new LinearLayout[OBJECT_SIZE];
        for (int i = 0; i < OBJECT_SIZE; i++) {
            linearLayout[i] = new LinearLayout(context);
            linearLayout[i].setGravity(Gravity.CENTER);
            linearLayout[i].setLayoutParams(parentLayout);

            img[i] = new ImageView(context);
            img[i].setBackgroundDrawable(circle);
            linearLayout[i].addView(img[i]);
            addView(linearLayout[i]);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!onLayoutReach) {
            onLayoutReach = true;
            LinearLayout.LayoutParams params = new
                    LinearLayout.LayoutParams(getWidth() / 6, getWidth() / 6);
            for (int i = 0; i < OBJECT_SIZE; i++)
                img[i].setLayoutParams(params);
            animateView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (int i = 0; i < OBJECT_SIZE; i++) {
            //this method use to release mem
            if (animator != null && animator[i].isStarted()) {
                // Started includes a dot still in its start delay. Listeners are removed before
                // end(). Otherwise the last dot's end listener would call animateView again and
                // restart the loop after detach.
                animator[i].removeAllListeners();
                animator[i].end();
                animator[i].cancel();
            }
        }
    }

    /**
     * Each call allocates new animators. Dot i waits i*300 ms, scales up to 1.5 over 300 ms and
     * then reverses over another 300 ms, because a repeat count of 1 in REVERSE mode plays it back
     * once. So dot 0 runs from 0 to 600 ms, dot 1 from 300 to 900 ms and dot 2 from 600 to 1200
     * ms, and the cycle restarts at 1200 ms.
     */
    private void animateView() {
        animator = new ObjectAnimator[OBJECT_SIZE];
        for (int i = 0; i < OBJECT_SIZE; i++) {
            if (animator != null) {
                PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(ImageView.SCALE_X, 1.5f);
                PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(ImageView.SCALE_Y, 1.5f);
                animator[i] = ObjectAnimator.ofPropertyValuesHolder(img[i], holderX, holderY);
                animator[i].setRepeatCount(1);
                animator[i].setRepeatMode(ObjectAnimator.REVERSE);
                animator[i].setDuration(DURATION);
                animator[i].setStartDelay(i * DURATION);
                animator[i].start();
            }
        }
        if (animator != null) {
            // The listener is attached only to the last dot, because its delay makes it finish
            // last.
            animator[OBJECT_SIZE - 1].addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animateView();
                }
            });
        }
    }

}
