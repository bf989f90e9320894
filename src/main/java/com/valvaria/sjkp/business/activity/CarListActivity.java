/*
 * Lists cars from the remote "car" table in a two-column grid, one page of pageSize rows at a
 * time. Pull-to-refresh reloads from page 1, and reaching the bottom asks for the next page. page,
 * currentSize and the adapter's list are shared by the scroll, refresh and query callbacks.
 * getData reads page to compute the skip, and its callback replaces or extends the list and
 * records how many rows came back. A tapped item opens the detail route with the car and its
 * object id. The toolbar action opens the publish route unless the stored sendCar flag is true, in
 * which case it shows a toast.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.valvaria.sjkp.business.adapter.CarRecyclerAdapter;
import com.valvaria.sjkp.business.model.Car;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.valvaria.sjkp.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CarListActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_car_list;
    }

    @BindView(R.id.rlv)
    RecyclerView rlv;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout sw;

    private CarRecyclerAdapter mAdapter;

    /**
     * Compared with currentSize, the size of the last page loaded, to decide whether to load more
     * on reaching the bottom.
     */
    private int pageSize = 15;

    /**
     * Page numbers start at 1. The query skips (page - 1) * pageSize rows, so page 3 skips 30.
     */
    private int page = 1;

    /**
     * Size of the most recent successful result. It is 0 until one arrives, so reaching the bottom
     * before then does not page.
     */
    private int currentSize = 0;

    private List<Car> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void getData() {
        // Asks for one page; page 1 replaces the adapter's contents and later pages extend them.
        BmobQuery<Car> query = new BmobQuery<>("car");
        query.setLimit(pageSize);
        query.setSkip((page - 1) * pageSize);
        query.findObjects(new FindListener<Car>() {
            @Override
            public void done(List<Car> list, BmobException e) {
                // The refresh spinner stops on both success and failure.
                sw.setRefreshing(false);
                // Failure is detected by a null list; the exception itself is not read.
                if (list == null) {
                    // A failed later page is asked for again at the next bottom.
                    if (page > 1) page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                    return;
                }
                if (page == 1) mAdapter.clear();
                mAdapter.appendToList(list);
                mAdapter.notifyDataSetChanged();
                // A full page, such as 15 of 15, lets the next bottom request page + 1. Anything
                // shorter, such as 7, stops paging.
                currentSize = list.size();
            }
        });
    }

    private void initView() {
        getToolbar().getTitleView().setText("车辆精选");
        getToolbar().setRightView("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtil.getInstance().getBoolean("sendCar", false)) {
                    IntentCenter.startActivityByPath(CarListActivity.this, "send");
                } else {
                    ToastUtils.getInstance().showLongMessage("资料正在审核，请稍后再试!");
                }
            }
        });
        // A new list is made here and handed to the adapter.
        data = new ArrayList<>();
        mAdapter = new CarRecyclerAdapter(this, R.layout.item_car_list, data);
        rlv.setLayoutManager(new GridLayoutManager(this, 2));
        rlv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Car>() {
            @Override
            public void onItemClick(View view, Car data, int position) {
                Log.i("TAG", "onItemClick: " + data.getObjectId());

                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data);
                bundle.putString("id", data.getObjectId());
                // Opens the detail route with the same "data" and "id" extras that
                // CarDetailActivity reads.
                IntentCenter.startActivityByPath(CarListActivity.this, "car/detail", bundle);
            }
        });
        rlv.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // Only a full last page moves on. page is incremented before the query, and a
                // failed request undoes that in the callback.
                if (currentSize == pageSize) {
                    page++;
                    getData();
                } else {
                    ToastUtils.getInstance().showShortMessage("后台正在抓紧审核，请稍后。");
                }
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the callback clear the adapter before appending the fresh
                // rows.
                page = 1;
                getData();
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void toSearch() {
        Bundle bundle = new Bundle();
        // Type 1 is passed to the search route.
        bundle.putInt("type", 1);
        IntentCenter.startActivityByPath(this, "/search", bundle);
    }
}
