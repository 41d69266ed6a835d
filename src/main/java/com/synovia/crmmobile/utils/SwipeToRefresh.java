package com.synovia.crmmobile.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synovia.crmmobile.R;

/**
 * The pull-to-refresh container used by the list screens. It is a SwipeRefreshLayout whose
 * spinner takes the app's primary colour, so every list refreshes with the same look.
 */
public class SwipeToRefresh extends SwipeRefreshLayout {

    public SwipeToRefresh(Context context) {
        super(context);
        init();
    }

    /**
     * Layout inflation calls this constructor. Both constructors run init, so the colour is set
     * however the view is made.
     */
    public SwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setColorSchemeResources(R.color.colorPrimary);
    }
}
