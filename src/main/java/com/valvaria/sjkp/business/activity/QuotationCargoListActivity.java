/*
 * Lists Cargo quotations from MyData.getQuotationCargo in a RecyclerView, hides the ll_s row, and
 * sets the toolbar title. Tapping an item opens the "cargo/detail" route with the Cargo as a
 * Parcelable under "data" and its id under "id". Swipe refresh and bottom scroll both go through
 * getData and share the page, pageSize and currentSize fields. getData shows the whole local
 * list, whatever page holds.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.baseui.listener.RcvScrollListener;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.adapter.CargoRecyclerAdapter;
import com.valvaria.sjkp.business.model.Cargo;
import com.valvaria.sjkp.business.model.MyData;
import com.valvaria.sjkp.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QuotationCargoListActivity extends BaseActivity{

   @BindView(R.id.rlv)
   RecyclerView rlv;
   @BindView(R.id.swipeRefreshLayout)
   SwipeRefreshLayout sw;
    @BindView(R.id.ll_s)
    LinearLayout ll;

    private CargoRecyclerAdapter mAdapter;
    /**
     * Value currentSize must equal before a bottom scroll loads again; 15 here.
     */
    private int pageSize = 15;
    private int page = 1;
    /**
     * Starts at 0 and is compared against pageSize in the bottom-scroll check.
     */
    private int currentSize = 0;
    /**
     * Backing list for the adapter, replaced by a fresh list in initView just before the adapter
     * is built.
     */
    private List<Cargo> data = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_cargo_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView creates mAdapter, which getData needs, so this order is required.
        initView();
        getData();
    }

    // Quotations come from local data
    private void getData(){
        List<Cargo> data1 = MyData.getQuotationCargo();
        mAdapter.clear();
        mAdapter.appendToList(data1);
        sw.setRefreshing(false);
    }

    private void initView() {
        // Hides the ll_s row of the shared activity_cargo_list layout.
        ll.setVisibility(View.GONE);
        getToolbar().getTitleView().setText("我的报价");
        data = new ArrayList<>();
        mAdapter = new CargoRecyclerAdapter(this,R.layout.item_cargo,data);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Cargo>() {
            @Override
            public void onItemClick(View v, Cargo data, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data",data);
                // The id is passed as its own extra as well as inside the Parcelable.
                bundle.putString("id",data.getId());
                IntentCenter.startActivityByPath(QuotationCargoListActivity.this, "cargo/detail", bundle);
            }
        });

        rlv.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // With pageSize 15, only a currentSize of exactly 15 leads to another getData
                // call.
                if (currentSize == pageSize){
                    page ++;
                    getData();
                }else {
                    ToastUtils.getInstance().showShortMessage("没有更多数据了");
                }
            }
        });

        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page goes back to 1, but getData reads the same local list regardless of page.
                page = 1;
                getData();
            }
        });
    }
}
