/*
 * Walkthrough page that hides its circle background and logo, then animates them in each time the
 * page is both started and visible in the pager. isStarted follows onStart and onStop, and
 * isVisible follows setUserVisibleHint; whichever becomes true second triggers doAnimation, so the
 * order of those callbacks does not matter. onPause, onStop and onDestroyView hide the two images
 * again, so the next animation starts from hidden.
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

public class ScreenOneFragment extends Fragment {

    ImageView iv_circle_background;
    ImageView iv_logo_crm;
    TextView tvTitle;
    TextView tvContent;

    /**
     * True between onStart and onStop, so a visibility hint animates only when the view exists and
     * is started.
     */
    private boolean isStarted;
    private boolean isVisible;


    public ScreenOneFragment() {
    }

    public static ScreenOneFragment newInstance() {
        Bundle args = new Bundle();
        ScreenOneFragment fragment = new ScreenOneFragment();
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
        View view = inflater.inflate(R.layout.fragment_screen_one, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a recreated view waits for a fresh visibility hint before onStart
        // animates it.
        isVisible = false;
        hideLayout();
    }


    private void hideLayout() {
        iv_circle_background.setVisibility(View.INVISIBLE);
        iv_logo_crm.setVisibility(View.INVISIBLE);

    }

    /**
     * Shows the circle 100 ms after the call and the logo at 300 ms, so the logo enters 200 ms
     * after the circle.
     */
    private void doAnimation() {
        iv_circle_background.setVisibility(View.INVISIBLE);
        iv_logo_crm.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ItemAnimation.animate(iv_circle_background, 1, 2);
                iv_circle_background.setVisibility(View.VISIBLE);
            }
        }, 100);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ItemAnimation.animate(iv_logo_crm, 1, 1);
                iv_logo_crm.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // The hint can arrive before the view exists; isStarted is only true after onStart, so the
        // views are bound when doAnimation runs.
        if (isVisibleToUser && isStarted) {
            doAnimation();
        }
    }
}
