/*
 * Shows a two-page swipeable walkthrough with dot indicators and Back, Next and skip buttons, then
 * opens the login screen. The isDone flag is set both by page changes and by the Next button, and
 * it decides whether Next advances a page or leaves. Leaving through Done or skip finishes this
 * activity and clears the tutorial flag. Once that flag is cleared, SplashActivity sends the user
 * to login from then on.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.common.adapter.CommonFragmentAdapter;
import com.synovia.crmmobile.utils.SessionTutorialHandler;
import com.synovia.crmmobile.views.activity.LoginActivity;
import com.synovia.crmmobile.views.walktough.ScreenOneFragment;
import com.synovia.crmmobile.views.walktough.ScreenTwoFragment;

public class WalktoughActivity extends AppCompatActivity {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabDots)
    TabLayout tabsDots;
    @BindView(R.id.bt_lewati)
    Button btLewati;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.bt_back)
    Button btBack;

    private CommonFragmentAdapter adapter;
    private SessionTutorialHandler sessionHandler;
    /**
     * True while the last page is showing, or right after Next was tapped on the second-to-last
     * page; a Next tap while it is true leaves the walkthrough.
     */
    private boolean isDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walktough);
        // The binding must happen after setContentView, because it looks the views up in the
        // layout that was just set.
        ButterKnife.bind(this, this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        sessionHandler = SessionTutorialHandler.getInstance(this);

        // Both pages are added before the adapter is set on the pager, so getCount returns 2 from
        // the start.
        adapter = new CommonFragmentAdapter(getSupportFragmentManager(), this);
        adapter.addFragment(ScreenOneFragment.newInstance(), "");
        adapter.addFragment(ScreenTwoFragment.newInstance(), "");
        adapter.notifyDataSetChanged();

        pager.setAdapter(adapter);
        // ViewPager raises limits below 1 to its default of 1, so the neighbouring page is still
        // kept alive.
        pager.setOffscreenPageLimit(0);
        // Passing false means the tabs are not rebuilt when the adapter changes; they are built
        // once from the two pages already added.
        tabsDots.setupWithViewPager(pager, false);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println("OnPage scrolled " + position);
                // While scrolling, position is the page on the left. During a swipe from page 0 to
                // page 1 it stays 0 until the swipe settles, so Back only appears once page 1 is
                // reached.
                if (position == 0) {
                    btBack.setVisibility(View.GONE);
                } else {
                    btBack.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("OnPage selected " + position);
                // With two pages the last index is 1. Selecting page 1 shows "Done" and Back;
                // selecting page 0 shows "Next" and hides Back.
                if (position == adapter.getCount() - 1) {
                    btNext.setText("Done");
                    btBack.setVisibility(View.VISIBLE);
                    isDone = true;
                } else {
                    btNext.setText("Next");
                    btBack.setVisibility(View.GONE);
                    btNext.setVisibility(View.VISIBLE);
                    isDone = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.println("OnPage scroll state " + state);
                // While the pager is being dragged or is settling, each child page's layer type is
                // set to none.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    final int childCount = pager.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        pager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }
        });

        // The pager starts on page 0, where there is no page to go back to.
        btBack.setVisibility(View.GONE);
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared after finish is requested, but still within this click, so
                // the next launch skips the walkthrough.
                if (isDone) {
                    Intent intent = new Intent(WalktoughActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    sessionHandler.setIsShowShowcase(false);
                } else {
                    // With two pages, Next on page 0 compares 0 to 2 - 2 = 0 and sets isDone
                    // before moving to page 1. onPageSelected then sets isDone to true again.
                    if (pager.getCurrentItem() == (adapter.getCount() - 2)) {
                        isDone = true;
                    } else {
                        isDone = false;
                    }
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
            }
        });

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is reset here; when the swipe back lands on an earlier page,
                // onPageSelected sets it again and clears isDone.
                btNext.setText("Next");
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);

            }
        });

        // Skipping ends the walkthrough from any page, the same way Done does, and clears the
        // tutorial flag.
        btLewati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalktoughActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                sessionHandler.setIsShowShowcase(false);
            }
        });
    }


}
