/*
 * Tab strip over a ViewPager: one text tab per page, titled by the adapter. A tap selects the page,
 * a swipe moves the selected tab; both are reported to the OnTabSelectListener.
 */
package com.valvaria.sjkp.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager's adapter must be set before setViewPager, which builds the tabs from it. setViewPager
 * must be called before setCurrentTab, which uses the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Packed ARGB ints, handed straight to setTextColor.
     */
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int UNSELECTED_COLOR = 0xFF666666;

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to the scroll view's width, so the weighted tabs
        // below share the full width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        // Swipes and programmatic page changes both arrive here, so taps and swipes recolour the
        // tabs and notify the listener through one path.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            }
        });
        tabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        // Ten density-independent pixels converted to screen pixels, for example 20 px at density
        // 2.0; the cast truncates, so density 1.33 gives 13.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own index instead of the
            // loop variable.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab already selected does not change the page, so no
                    // onPageSelected fires; the listener gets onTabReselect instead.
                    if (viewPager.getCurrentItem() == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        // onPageSelected reports the new tab.
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // Zero width with weight 1 divides the row evenly; for example, four tabs on a 1080 px
            // strip get 270 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // Colours the tab of the page already showing, since no page change has fired yet.
        updateTabSelection(vp.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        // When the index differs from the current page, onPageSelected also recolours the tabs and
        // notifies the listener; the direct recolour here applies in either case.
        viewPager.setCurrentItem(index);
        updateTabSelection(index);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Casts every child to TextView, which holds because setViewPager adds only TextViews.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }
}
