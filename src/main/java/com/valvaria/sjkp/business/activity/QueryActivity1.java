/*
 * Shows a LogisticsFragment1 and an ExpressFragment1 as two tabs of a ViewPager driven by a
 * SlidingTabLayout, reusing the activity_query layout. Selecting a tab records its position in
 * mType. Tapping the search row turns that position into the type extra for the "/search" route.
 * mFragments and mTitles are read position by position by the pager adapter, so both must keep the
 * same length and order.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.fragment.ExpressFragment1;
import com.valvaria.sjkp.business.fragment.LogisticsFragment1;
import com.valvaria.sjkp.business.widget.SlidingTabLayout;

import java.util.ArrayList;

public class QueryActivity1 extends BaseActivity {


    /**
     * Tab pages in display order, paired by index with mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Fragment fragment1;
    private Fragment fragment2;

    private final String[] mTitles = {"物流","快递"};
    private MyPagerAdapter mAdapter;
    /**
     * Becomes true on the first resume and is not set back to false here.
     */
    public boolean isStart = false;
    /**
     * Index of the selected tab, updated by the tab listener and by setType.
     */
    private int mType = 0;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_query;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isStart =true;
    }

    private void initView() {
        getTitleView().setText("单号查询");
        fragment1 = new LogisticsFragment1();
        fragment2 = new ExpressFragment1();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        SlidingTabLayout tl = findViewById(R.id.tl_query);
        ViewPager vp = findViewById(R.id.vp_query);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tl.setViewPager(vp);
        // The pager starts on whichever tab mType names at this point.
        tl.setCurrentTab(mType);
        tl.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mType = position;
            }

            @Override
            public void onTabReselect(int position) {}
        });
    }

    /**
     * Changes only the stored index, which affects the next search type but not the visible tab.
     */
    public void setType(int type){
        mType = type;
    }

    @OnClick(R.id.ll_search)
    public void toSearch(){
        // Search type follows the selected tab
        int searchType = mType == 0 ? 8 : 7;
        Bundle bundle = new Bundle();
        bundle.putInt("type",searchType);
        IntentCenter.startActivityByPath(this,"/search",bundle);
    }

    /**
     * Pages come from mFragments, so getItem returns the same fragment instance for a position
     * each time.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads mTitles with the pager position, which must stay below its length of 2.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
