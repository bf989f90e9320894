/*
 * Shows a paged list of PolicyNews records fetched from the Bmob "PolicyNews" table, and loads the
 * first page on creation. getData reads the shared page, pageSize and currentSize fields. A swipe
 * refresh resets page to 1, and reaching the list bottom moves to the next page only when the
 * previous result filled a whole page. Results go into the adapter built over mList, and the first
 * page clears it before appending. Tapping an item passes that record as a Parcelable under "data"
 * to the "/policy/detail" route.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.baseui.listener.RcvScrollListener;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.adapter.PolicyNewsAdapter;
import com.valvaria.sjkp.business.model.PolicyNews;
import com.valvaria.sjkp.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyNewsListActivity extends BaseActivity {

    @BindView(R.id.rv_news)
    RecyclerView rvHome;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Backing list handed to the adapter; its contents change through mAdapter's clear and
     * appendToList calls.
     */
    private List<PolicyNews> mList = new ArrayList<>();
    private PolicyNewsAdapter mAdapter;

    /**
     * Records asked for per request, and also the value currentSize must equal before another page
     * is fetched.
     */
    private int pageSize = 12;
    /**
     * One-based page number from which the skip offset is derived.
     */
    private int page = 1;
    /**
     * Size of the latest non-null result; it stays 0 until the first query returns.
     */
    private int currentSize = 0;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_policy_news_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getData, because the query callback uses mAdapter and
        // swipeRefreshLayout.
        initView();
        getData();
    }

    private void initView() {
        getTitleView().setText("政策资讯");
        rvHome.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PolicyNewsAdapter(this,R.layout.item_policy_news,mList);
        rvHome.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<PolicyNews>() {
            @Override
            public void onItemClick(View v, PolicyNews data, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data);
                IntentCenter.startActivityByPath(PolicyNewsListActivity.this, "/policy/detail", bundle);
            }
        });

        rvHome.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // A full last page means more data may follow
                if (currentSize == pageSize){
                    // Example: with pageSize 12, a page of 12 records moves on to the next page,
                    // while a page of 7 shows the toast instead.
                    page ++;
                    getData();
                }else {
                    ToastUtils.getInstance().showShortMessage("没有更多数据了");
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the callback clear the old items before the fresh
                // ones are added.
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        BmobQuery<PolicyNews> bmobQuery = new BmobQuery<>("PolicyNews");
        bmobQuery.setLimit(pageSize);
        // Example: page 3 skips (3 - 1) * 12 = 24 records and asks for the next 12.
        bmobQuery.setSkip((page -1) * pageSize);
        bmobQuery.findObjects(new FindListener<PolicyNews>() {
            @Override
            public void done(List<PolicyNews> list, BmobException e) {
                // Stops the refresh spinner however the query ends, including when no list comes
                // back.
                swipeRefreshLayout.setRefreshing(false);
                if (page == 1){
                    setPageStatus(0);
                }
                // With no list, the adapter contents and currentSize keep their previous values, and
                // a failed later page is asked for again at the next bottom.
                if(list == null){
                    if (page > 1) page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                    return;
                }
                // Only the first page replaces what is shown; later pages extend it.
                if (page == 1) {
                    mAdapter.clear();
                }
                mAdapter.appendToList(list);
                currentSize = list.size();
            }
        });


    }
}
