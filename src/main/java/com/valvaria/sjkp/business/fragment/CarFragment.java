/*
 * Shows rows of the Bmob "car" table in a two-column grid, 15 rows per request, with
 * pull-to-refresh and paging on scroll. onViewCreated builds the adapter and listeners, then loads
 * page 1. The query callback, the scroll listener and the refresh listener share page and
 * currentSize. Refresh resets page to 1, and reaching the bottom advances page only after a full
 * page has arrived. Tapping an item opens the "car/detail" route. The search and send buttons open
 * other routes.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.valvaria.sjkp.business.adapter.CarRecyclerAdapter;
import com.valvaria.sjkp.business.model.Car;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.valvaria.sjkp.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CarFragment extends BaseFragment {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout sw;
    private CarRecyclerAdapter mAdapter;
    private int pageSize = 15;
    private int page = 1;
    private int currentSize = 0;
    private List<Car> data = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        getData();
    }

    /**
     * Queries the page of the "car" table that page names, and keeps its size in currentSize.
     */
    private void getData() {
        BmobQuery<Car> query = new BmobQuery<>("car");
        query.setLimit(pageSize);
        // Example: page 3 skips (3 - 1) * 15 = 30 rows, so the reply holds rows 31 to 45.
        query.setSkip((page - 1) * pageSize);
        query.findObjects(new FindListener<Car>() {
            @Override
            public void done(List<Car> list, BmobException e) {
                // The spinner is stopped before either outcome, so a failed refresh does not leave
                // it running.
                sw.setRefreshing(false);
                if (list == null) {
                    // A failed later page is asked for again at the next bottom.
                    if (page > 1) page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                    return;
                }
                // Page 1 replaces the list; later pages are appended.
                if (page == 1) mAdapter.clear();
                mAdapter.appendToList(list);
                mAdapter.notifyDataSetChanged();
                // Holds only the latest page's size: 15 after a full page keeps paging open, while
                // 7 after a short page makes the next bottom show the toast.
                currentSize = list.size();
            }
        });
    }

    private void initView() {
        data = new ArrayList<>();
        // Rows are then changed only through the adapter's clear and appendToList calls in
        // getData.
        mAdapter = new CarRecyclerAdapter(getContext(), R.layout.item_car_list, data);
        rlv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Car>() {
            @Override
            public void onItemClick(View view, Car car, int position) {
                Log.i("TAG", "onItemClick: " + car.getObjectId());
                Bundle bundle = new Bundle();
                // The detail route receives the whole Car as a Parcelable under "data" and its
                // object id under "id".
                bundle.putParcelable("data", car);
                bundle.putString("id", car.getObjectId());
                IntentCenter.startActivityByPath(getContext(), "car/detail", bundle);
            }
        });
        rlv.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // Only a full last page loads the next one; otherwise the "no more data" toast
                // shows.
                if (currentSize == pageSize) {
                    page++;
                    getData();
                } else {
                    ToastUtils.getInstance().showShortMessage("没有更多数据了");
                }
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void toSearch() {
        Bundle bundle = new Bundle();
        // The search route receives type 1 here, and CargoFragment sends 2 to the same route.
        bundle.putInt("type", 1);
        IntentCenter.startActivityByPath(getContext(), "/search",  bundle);
    }

    @OnClick(R.id.tv_send)
    public void toSend() {
        // The stored "sendCar" flag, read as false when absent, chooses the route: "send" while it
        // is unset and "progress" once it is true.
        if (!MMKVUtil.getInstance().getBoolean("sendCar", false)) {
            IntentCenter.startActivityByPath(getContext(), "send");
        } else {
            IntentCenter.startActivityByPath(getContext(), "progress");
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_car_list;
    }

}
