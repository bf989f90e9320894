/*
 * Hosts two tab pages, logistics and express, in a ViewPager driven by a SlidingTabLayout. Its
 * search icon opens the search screen with a type that depends on the selected tab. initView
 * builds both child fragments and the pager adapter once the view exists. Tab selections and
 * setType both write mType, and toSearch reads it. Changes to this fragment's hidden state are
 * passed on to both children.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseFragment;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.widget.SlidingTabLayout;

import java.util.ArrayList;

/**
 * hint:  查询
 */

public class QueryFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_query;
    }


    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles by index. They must stay in step with mFragments, because getPageTitle indexes
     * this array with positions up to getCount.
     */
    private final String[] mTitles = {"物流", "快递"
    };
    private Fragment fragment1;
    private Fragment fragment2;
    /**
     * Selected tab index, 0 by default. Calling setType before initView picks the starting tab.
     */
    private int mType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume; nothing in this class clears it.
        isStart = true;
    }

    public boolean isStart = false;

    private void initView() {


        fragment1 = new LogisticsFragment();
        fragment2 = new ExpressFragment();


        mFragments.add(fragment1);
        mFragments.add(fragment2);
        // The tabs and the pager are looked up through the hosting activity, not through this
        // fragment's view.
        SlidingTabLayout tabLayout = getBaseActivity().findViewById(R.id.tl_query);
        ViewPager viewPager = getBaseActivity().findViewById(R.id.vp_query);
        // Uses the child fragment manager, so the pages belong to this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(mType);
        tabLayout.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mType = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // fragment1 and fragment2 are created in initView, so this depends on the view having been
        // created first.
        fragment1.onHiddenChanged(hidden);
        fragment2.onHiddenChanged(hidden);
    }

    public void setType(int type) {
        this.mType = type;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }

    @OnClick(R.id.iv_query_search)
    public void toSearch() {
        int type;
        // Tab 0 (Logistics) searches with type 6 and any other tab with type 5.
        if (mType == 0) {
            type = 6;
        } else {
            type = 5;
        }
        Bundle bundle = new Bundle();
        // The search screen receives the chosen type under the key "type".
        bundle.putInt("type", type);
        IntentCenter.startActivityByPath(getContext(), "/search", bundle);
    }
}
