/*
 * Hosts two tab pages, a LogisticsFragment and an ExpressFragment, in a ViewPager tied to a
 * SlidingTabLayout. The tab listener stores the selected position in mType, and the search row's
 * click handler reads mType to pick the integer type sent to the "/search" route. The pager
 * adapter reads the same mFragments list and mTitles array, so their positions must line up.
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
import com.valvaria.sjkp.business.fragment.ExpressFragment;
import com.valvaria.sjkp.business.fragment.LogisticsFragment;
import com.valvaria.sjkp.business.widget.SlidingTabLayout;

import java.util.ArrayList;

public class QueryActivity extends BaseActivity {


    /**
     * Pages in tab order: index 0 is the logistics page and index 1 the express page, matching
     * mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Fragment fragment1;
    private Fragment fragment2;

    private final String[] mTitles = {"物流","快递"};
    private MyPagerAdapter mAdapter;
    /**
     * Set true on every resume and never reset within this class.
     */
    public boolean isStart = false;
    /**
     * Selected tab index, 0 for the first tab; both the tab listener and setType write it.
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
        getTitleView().setText("物流快递");
        fragment1 = new LogisticsFragment();
        fragment2 = new ExpressFragment();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        SlidingTabLayout tl = findViewById(R.id.tl_query);
        ViewPager vp = findViewById(R.id.vp_query);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tl.setViewPager(vp);
        // Opens on the tab held in mType when initView runs.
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
     * Only stores the index; it does not move the visible tab, but it does change the type the
     * next search sends.
     */
    public void setType(int type){
        mType = type;
    }

    @OnClick(R.id.ll_search)
    public void toSearch(){
        // Search type follows the selected tab
        int searchType = mType == 0 ? 6 : 5;
        Bundle bundle = new Bundle();
        bundle.putInt("type",searchType);
        IntentCenter.startActivityByPath(this,"/search", bundle);
    }

    /**
     * Serves the prebuilt fragments from mFragments instead of creating one per position.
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
            // Titles use the same position as the fragments, so a fragment added without a
            // matching title would throw ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
