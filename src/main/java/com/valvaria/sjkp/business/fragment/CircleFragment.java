/*
 * Hosts two pages, a NewsFragment and a ReleaseFragment, in a ViewPager tied to a
 * SlidingTabLayout, with titles drawn from mTitles in the same order. initView creates both
 * children, finds the widgets through the host activity and attaches a pager adapter backed by the
 * child fragment manager. It then opens the tab stored in mType, which tab selection and setType
 * update. onResume marks this fragment started and passes the resume on to the second page when
 * that page reports itself started. Hidden-state changes reach both children.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseFragment;
import com.valvaria.sjkp.business.widget.SlidingTabLayout;

import java.util.ArrayList;

public class CircleFragment extends BaseFragment {

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The adapter looks up titles by page position, so this array must match the order of
     * mFragments.
     */
    private final String[] mTitles = {"资讯", "圈子"};
    public boolean isStart = false;
    private Fragment fragment1;
    private Fragment fragment2;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_circle;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();

        isStart = true;
        // instanceof is false for null, so nothing is passed on before initView has run.
        // ReleaseFragment's own isStart flag then decides whether its onResume is called.
        if (fragment2 instanceof ReleaseFragment && ((ReleaseFragment) fragment2).isStart) {
            fragment2.onResume();
        }
    }


    private int mType = 0;

    private void initView() {

        fragment1 = new NewsFragment();

        fragment2 = new ReleaseFragment();
        mFragments.add(fragment1);
        mFragments.add(fragment2);

        // Both widgets are searched from the host activity's window, so those ids must be
        // reachable there by onViewCreated.
        SlidingTabLayout tabLayout = getBaseActivity().findViewById(R.id.tl_2);
        ViewPager vp = getBaseActivity().findViewById(R.id.vp);

        vp.setAdapter(mAdapter = new MyPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(vp);
        tabLayout.setCurrentTab(mType);
        // 记录当前选中的Tab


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
        fragment1.onHiddenChanged(hidden);
        fragment2.onHiddenChanged(hidden);

    }

    public void setType(int mType) {
        this.mType = mType;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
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
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }
}
