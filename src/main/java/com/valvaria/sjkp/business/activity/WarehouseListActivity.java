/*
 * Lists every Warehouse record from the Bmob backend, with pull to refresh, and opens a detail
 * screen for a tapped row. onCreate builds the RecyclerView, adapter and listeners and then starts
 * the first load. After that, both pull to refresh and reaching the bottom call getData again.
 * Each successful load clears the adapter and fills it with the full result, so repeated loads
 * replace rows instead of adding duplicates. mList is the list handed to the adapter when it is
 * built.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.valvaria.sjkp.business.adapter.WarehouseRecyclerAdapter;
import com.valvaria.sjkp.business.model.Warehouse;
import com.valvaria.sjkp.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WarehouseListActivity extends BaseActivity {
    /**
     * Assigned by WarehouseListActivity_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.rv_warehouse)
    RecyclerView rvWarehouse;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WarehouseRecyclerAdapter mAdapter;
    /**
     * Starts at 1, is raised on each scroll to the bottom and reset by pull to refresh, but
     * getData never reads it.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_warehouse_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView must run first, because getData's callback uses mAdapter and
        // swipeRefreshLayout.
        getData();
    }

    /**
     * A field initializer runs during construction, before onCreate, so the list is non-null when
     * initView passes it to the adapter.
     */
    List<Warehouse> mList = new ArrayList<>();

    private void initView() {
        getTitleView().setText("仓储服务");

        rvWarehouse.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WarehouseRecyclerAdapter(this, R.layout.item_warehouse, mList);
        rvWarehouse.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Warehouse>() {
            @Override
            public void onItemClick(View view, Warehouse data, int position) {
                Bundle bundle = new Bundle();
                // The tapped Warehouse goes as a Parcelable under the key "data" to the screen
                // routed by the path "warehouse/detail".
                bundle.putParcelable("data", data);
                IntentCenter.startActivityByPath(WarehouseListActivity.this, "warehouse/detail", bundle);
            }
        });
        rvWarehouse.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // getData reloads the whole table, so each bottom scroll fetches the same rows
                // again and replaces them. It does not append a next page.
                page++;
                getData();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });

    }

    /**
     * Loads all objects of table "Warehouse". The spinner always stops; on a null result, such as
     * a failure, the list shown so far is kept and a toast says the load failed.
     */
    private void getData() {
        BmobQuery<Warehouse> bmobQuery = new BmobQuery<>("Warehouse");
        bmobQuery.findObjects(new FindListener<Warehouse>() {
            @Override
            public void done(List<Warehouse> list, BmobException e) {
                Log.i("TAG", "done: " + list);
                // This runs before the null check, so the early return on failure cannot skip it.
                swipeRefreshLayout.setRefreshing(false);
                if (list == null) {
                    ToastUtils.getInstance().showShortMessage("加载失败");
                    return;
                }
                // Clearing before appending makes the new result replace the old rows, and
                // notifyDataSetChanged redraws all of them.
                mAdapter.clear();
                mAdapter.appendToList(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
