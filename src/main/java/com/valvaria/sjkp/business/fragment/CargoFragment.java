/*
 * Shows rows of the Bmob "Cargo" table in a single-column list, 15 rows per request, with
 * pull-to-refresh and paging on scroll. onViewCreated builds the adapter and listeners, then loads
 * page 1. The query callback and the listeners share page and currentSize. Refresh resets page to
 * 1, and reaching the bottom advances page only after a full page. Tapping an item opens the
 * "cargo/detail" route with the Cargo and its object id. The search button sends type 2, and the
 * send button picks a route from the stored "sendCar" flag.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valvaria.sjkp.business.adapter.CargoRecyclerAdapter;
import com.valvaria.sjkp.business.model.Cargo;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.valvaria.sjkp.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CargoFragment extends BaseFragment {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout sw;
    private CargoRecyclerAdapter mAdapter;
    private int pageSize = 15;
    private int page = 1;
    private int currentSize = 0;
    private List<Cargo> data = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        getData();
    }

    /**
     * Fetches the page of the "Cargo" table that page names. The table name is
     * case-sensitive and differs from "car".
     */
    private void getData() {
        BmobQuery<Cargo> query = new BmobQuery<>("Cargo");
        query.setLimit(pageSize);
        // Example: page 2 skips (2 - 1) * 15 = 15 rows and asks for rows 16 to 30.
        query.setSkip((page - 1) * pageSize);
        query.findObjects(new FindListener<Cargo>() {
            @Override
            public void done(List<Cargo> list, BmobException e) {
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
                // Holds only the latest page's size: a short page such as 6 rows stops further
                // paging until a refresh.
                currentSize = list.size();
            }
        });
    }

    private void initView() {
        data = new ArrayList<>();

        // After this point, rows change only through the adapter's clear and appendToList calls in
        // getData.
        mAdapter = new CargoRecyclerAdapter(getContext(), R.layout.item_cargo, data);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Cargo>() {
            @Override
            public void onItemClick(View view, Cargo cargo, int position) {
                Log.i("TAG", "onItemClick: " + cargo.getObjectId());
                Bundle bundle = new Bundle();
                // The detail route receives the whole Cargo as a Parcelable under "data" and its
                // object id under "id".
                bundle.putParcelable("data", cargo);
                bundle.putString("id", cargo.getObjectId());
                IntentCenter.startActivityByPath(getContext(), "cargo/detail", bundle);
            }
        });
        rlv.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // Only a full last page loads the next one; otherwise the toast shows.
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
        // The search route receives type 2 here, and CarFragment sends 1 to the same route.
        bundle.putInt("type", 2);
        IntentCenter.startActivityByPath(getContext(), "/search",  bundle);
    }

    @OnClick(R.id.tv_send)
    public void toSend() {
        // The stored "sendCar" flag, read as false when absent, chooses "send" while it is unset
        // and "progress" once it is true.
        if (!MMKVUtil.getInstance().getBoolean("sendCar", false)) {
            IntentCenter.startActivityByPath(getContext(), "send");
        } else {
            IntentCenter.startActivityByPath(getContext(), "progress");
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_cargo_list;
    }

}
