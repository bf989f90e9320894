/*
 * Hosts two pages, a CarFragment and a CargoFragment, in a ViewPager tied to a SlidingTabLayout,
 * with titles drawn from mTitles in the same order. initView rebuilds the page list and finds both
 * widgets through the host activity. It then attaches a pager adapter backed by the child fragment
 * manager and opens the tab stored in mType. Picking a tab writes its position back into mType.
 * setType presets mType, which is read only when initView runs. Hidden-state changes are passed on
 * to both children.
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

public class CarCargoFragment extends BaseFragment {

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The adapter looks up titles by page position, so this array must stay in the same order as
     * mFragments.
     */
    private final String[] mTitles = {"配送", "货源"};
    public boolean isStart = false;
    private Fragment fragment1;
    private Fragment fragment2;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_carcargo;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();


    }


    private int mType = 0;

    /**
     * The child fragments are created once per view creation and added, in place of any earlier
     * ones, in the order pages and titles expect.
     */
    private void initView() {
        mFragments.clear();

        fragment1 = new CarFragment();

        fragment2 = new CargoFragment();
        mFragments.add(fragment1);
        mFragments.add(fragment2);

        // Both widgets are searched from the host activity's window, not from this fragment's
        // view, so those ids must be reachable there by onViewCreated.
        SlidingTabLayout tabLayout = getBaseActivity().findViewById(R.id.tl_21);
        ViewPager vp1 = getBaseActivity().findViewById(R.id.vp1);

        vp1.setAdapter(mAdapter = new MyPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(vp1);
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
        // fragment1 and fragment2 are assigned in initView, so a hidden change must not arrive
        // before the view has been created.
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
