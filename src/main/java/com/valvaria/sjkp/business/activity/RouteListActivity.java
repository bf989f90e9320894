/*
 * Lists Route records from the Bmob "Route" table, with pull-to-refresh, a scroll-to-bottom check,
 * a search shortcut and a toolbar action. getData queries one page of the table. On a non-null
 * result page 1 replaces the adapter rows and later pages extend them, and the refresh spinner
 * stops either way. The refresh and bottom
 * listeners adjust page before calling getData again. Tapping a row opens the "route/detail" path
 * with the Route stored as a Parcelable under "data".
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.baseui.listener.RcvScrollListener;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.adapter.RouteRecyclerAdapter;
import com.valvaria.sjkp.business.model.Route;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.valvaria.sjkp.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteListActivity extends BaseActivity {

    @BindView(R.id.rlv_route)
    RecyclerView rlv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout sw;

    /**
     * onBottom compares currentSize, the size of the last page loaded, with pageSize (15); a
     * shorter page shows the toast instead of loading another page.
     */
    private int pageSize = 15;
    private int page = 1;
    private int currentSize = 0;
    private List<Route> data = new ArrayList<>();
    private RouteRecyclerAdapter mAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_route_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void getData() {
        BmobQuery<Route> bmobQuery = new BmobQuery<>("Route");
        bmobQuery.setLimit(pageSize);
        bmobQuery.setSkip((page - 1) * pageSize);
        bmobQuery.findObjects(new FindListener<Route>() {
            @Override
            public void done(List<Route> list, BmobException e) {
                Log.i("TAG", "getData: "+e+list);
                // The spinner is stopped before the null check, so it also ends when the query
                // yields no list.
                sw.setRefreshing(false);
                if (list==null){
                    // A failed later page is asked for again at the next bottom.
                    if (page > 1) page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                    return;
                }
                // Page 1 replaces the rows shown; later pages extend them.
                if (page == 1) mAdapter.clear();
                mAdapter.appendToList(list);
                currentSize = list.size();

            }
        });

    }

    private void initView() {
        getToolbar().getTitleView().setText("专线运输");
        getToolbar().setRightView("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MMKV "sendCar" flag, defaulting to false, picks the destination: when it is
                // unset the action opens "send", and when it is set it opens "progress".
                if(!MMKVUtil.getInstance().getBoolean("sendCar",false)){
                    IntentCenter.startActivityByPath(RouteListActivity.this, "send");
                }else{
                    IntentCenter.startActivityByPath(RouteListActivity.this, "progress");
                }

            }
        });
        // data gets a fresh list just before the adapter is built, so the adapter receives this
        // list, not the one from the field initializer.
        data = new ArrayList<>();
        mAdapter = new RouteRecyclerAdapter(this,R.layout.item_route,data);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Route>() {
            @Override
            public void onItemClick(View view, Route data, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data",data);
                IntentCenter.startActivityByPath(RouteListActivity.this, "route/detail", bundle);
            }
        });
        rlv.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // Only when the last count equals the page size is page advanced and getData
                // called. Otherwise the user gets a short toast.
                if(currentSize==pageSize){
                    page++;
                    getData();
                }else {
                    ToastUtils.getInstance().showShortMessage("后台正在抓紧审核，请稍后。");
                }
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Refresh resets page to 1 before reloading.
               page = 1;
               getData();
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void toSearch(){
        Bundle bundle = new Bundle();
        bundle.putInt("type",3);
        IntentCenter.startActivityByPath(RouteListActivity.this, "/search",bundle);
    }
}
