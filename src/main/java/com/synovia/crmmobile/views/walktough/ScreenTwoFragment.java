/*
 * Walkthrough page that hides the logo and intro title, then animates them in whenever the page is
 * both started and visible in the pager. onStart and onStop set isStarted, setUserVisibleHint sets
 * isVisible, and whichever turns true second calls doAnimation. onCreateView, onPause, onStop and
 * onDestroyView hide the two views so each animation starts from hidden; layoutKanal, tvTitle and
 * tvContent are bound but left as the layout has them.
 */
package com.synovia.crmmobile.views.walktough;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.utils.ItemAnimation;

public class ScreenTwoFragment extends Fragment {
    TextView tvTitle;
    TextView tvContent;

    ImageView logoDki;
    TextView titleIntro;
    View layoutKanal;

    /**
     * True between onStart and onStop, so doAnimation runs from a hint only once the view is bound
     * and started.
     */
    private boolean isStarted;
    private boolean isVisible;

    public ScreenTwoFragment() {
    }

    public static ScreenTwoFragment newInstance() {
        Bundle args = new Bundle();
        ScreenTwoFragment fragment = new ScreenTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        if (isVisible) {
            doAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLayout();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pager's visibility hint stays as it was, so onStart animates this page again on
        // return; a hint arriving while stopped waits for onStart.
        isStarted = false;
        hideLayout();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen_two, container, false);
        ButterKnife.bind(this, view);
        // A hint received before this view was made is reset here, so the page animates only after
        // the next true hint.
        isVisible = false;
        hideLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isVisible = false;
        hideLayout();
    }


    private void hideLayout() {
        logoDki.setVisibility(View.INVISIBLE);
        titleIntro.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the logo at 100 ms and the title at 500 ms, so the title follows the logo by 400 ms.
     */
    private void doAnimation() {
        logoDki.setVisibility(View.INVISIBLE);
        titleIntro.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ItemAnimation.animate(logoDki, 1, 3);
                logoDki.setVisibility(View.VISIBLE);
            }
        }, 100);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ItemAnimation.animate(titleIntro, 1, 2);
                titleIntro.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Both flags must be true; if the page is stopped, onStart later picks up the stored hint.
        if (isVisibleToUser && isStarted) {
            doAnimation();
        }
    }
}
