/*
 * Lists posts from the Bmob Circle table, newest first and four at a time, with pull-to-refresh
 * and loading more at the bottom. The send icon leads to login or to the posting screen. initView
 * sets up the adapter and listeners. Every onResume resets to page 1 and reloads, so the list is
 * fresh when the user returns from another screen. getData turns page and pageSize into skip and
 * limit, and stores the number of rows returned in currentSize. The bottom listener uses
 * currentSize to decide whether another page may exist.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseFragment;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.baseui.listener.RcvScrollListener;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.adapter.ReleaseRecyclerAdapter;
import com.valvaria.sjkp.business.model.Circle;
import com.valvaria.sjkp.business.util.ToastUtils;
import com.valvaria.sjkp.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * hint:  发布
 */

public class ReleaseFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_release;
    }


    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ReleaseRecyclerAdapter mAdapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }


    @Override
    public void onResume() {
        super.onResume();
        isStart = true;
        page = 1;
        getData();
    }

    public boolean isStart = false;
    /**
     * Rows per query. A page that returns exactly this many rows is taken to mean more may follow.
     */
    private int pageSize = 4;
    private int page = 1;
    /**
     * Row count of the last successful page. It is 0 before any success, so a bottom event then
     * only reports that there is no more data.
     */
    private int currentSize = 0;

    private void getData() {
        BmobQuery<Circle> query = new BmobQuery<>("Circle");
        query.setLimit(pageSize);
        // For example, page 3 skips 4 × 2 = 8 rows and returns rows 9 to 12.
        query.setSkip(pageSize * (page - 1));
        // The leading minus sorts by createdAt in descending order.
        query.order("-createdAt");
        query.findObjects(new FindListener<Circle>() {
            @Override
            public void done(List<Circle> object, BmobException e) {
                swipeRefreshLayout.setRefreshing(false);
                if (page == 1) {
                    setPageStatus(0);
                }
                // A failed query leaves the list and currentSize unchanged, and a failed later page
                // is asked for again at the next bottom.
                if (object == null) {
                    if (page > 1) page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                    return;
                }
                if (page == 1) {
                    // Page 1 replaces the list, and later pages are appended to it.
                    mAdapter.clear();
                }
                mAdapter.appendToList(object);

                currentSize = object.size();
            }
        });
    }


    private void initView() {
        rvProject.setLayoutManager(new LinearLayoutManager(getContext()));
        List<Circle> list = new ArrayList<>();
        mAdapter = new ReleaseRecyclerAdapter(getContext(), R.layout.item_release, list);
        rvProject.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Circle>() {
            @Override
            public void onItemClick(View view, Circle item, int position) {

            }
        });

        rvProject.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                //上拉刷新
                if (currentSize == pageSize) {
                    page = page + 1;
                    getData();
                } else {
                    ToastUtils.getInstance().showShortMessage("没有更多数据了");
                }
            }
        });

        mAdapter.setOnReportListener(new ReleaseRecyclerAdapter.OnReportListener() {
            @Override
            public void onReport() {
                ToastUtils.getInstance().showShortMessage("举报成功");
            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                page = 1;
                getData();
            }
        });
    }

    @OnClick(R.id.iv_release_send)
    public void send() {
        // A user who is not logged in goes to login and stops there, so only a logged-in user
        // reaches the posting screen.
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
            return;
        }
        IntentCenter.startActivityByPath(getContext(), "release/send");
    }

}
