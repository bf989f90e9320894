/*
 * Lists Trade records from Bmob in pages of pageSize, with pull-to-refresh, load-more at the
 * bottom, a search entry and a publish button. page, currentSize and the adapter are shared state:
 * the refresh and scroll listeners set page and call getData, and its callback fills the adapter
 * and records how many rows the last page returned. A full page is taken to mean more may follow;
 * a shorter one ends load-more. Tapping a row opens the detail route with the Trade as a
 * parcelable.
 */
package com.valvaria.sjkp.business.activity;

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
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.baseui.listener.RcvScrollListener;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.adapter.TradeRecyclerAdapter;
import com.valvaria.sjkp.business.model.Trade;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.valvaria.sjkp.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TradeListActivity extends BaseActivity{
    @BindView(R.id.rlv_trade)
    RecyclerView rlv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout sw;


    private int pageSize = 15;  //每页15条

    private int page =1; //一开始在第一页
    /**
     * Rows in the last successful page; onBottom loads more only when this equals pageSize, so 15
     * means try the next page and 9 means the end was reached. Starting at 0 makes a bottom
     * reached before the first load show the end message.
     */
    private int currentSize=0;

    private  List<Trade> data = new ArrayList<>();

    private TradeRecyclerAdapter mAdapter;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_trade_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // initView must run first because the query callback writes into mAdapter.
        getData();
    }

    private void getData(){
        // Fetches the page of the Trade table that page names.
        BmobQuery<Trade> query=new BmobQuery<>("Trade");
        query.setLimit(pageSize);
        // Skip comes from the 1-based page: page 3 skips (3-1)*15 = 30 rows and asks for rows 31
        // to 45.
        query.setSkip((page - 1) * pageSize);

        query.findObjects(new FindListener<Trade>() {
            @Override
            public void done(List<Trade> list, BmobException e) {
                // The refresh spinner is stopped on both success and failure.
                sw.setRefreshing(false);
                if(list==null){
                    // A failed later page is asked for again at the next bottom.
                    if (page > 1) page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                    return;
                }
                // Page 1 replaces the list contents; later pages add to them.
                if (page == 1) mAdapter.clear();
                mAdapter.appendToList(list);
                mAdapter.notifyDataSetChanged();
                // A page 1 load with fewer than 15 rows leaves currentSize short, so scrolling
                // down then reports no more data.
                currentSize = list.size();

            }
        });
    }

    private void initView(){
        getToolbar().getTitleView().setText("二手交易");

        getToolbar().setRightView("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored sendCar flag blocks publishing with a review-pending message; otherwise
                // the send route opens.
                if(MMKVUtil.getInstance().getBoolean("sendCar",false)){
                    ToastUtils.getInstance().showLongMessage("资料正在审核，请稍后再试!");
                }else {
                    IntentCenter.startActivityByPath(TradeListActivity.this,"send");
                }
            }
        });

        // This list replaces the one from the field initialiser and is the one handed to the
        // adapter.
        data = new ArrayList<>();

        mAdapter = new TradeRecyclerAdapter(this, R.layout.item_trade_list, data);

        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Trade>() {
            @Override
            public void onItemClick(View view, Trade data, int position) {
                Bundle bundle=new Bundle();
                bundle.putParcelable("data",data);
                IntentCenter.startActivityByPath(TradeListActivity.this,"trade/detail",bundle);
            }
        });

        rlv.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                //滑动到底部时 触发加载更多事件
                if(currentSize==pageSize){
                    page++;
                    getData();
                }else {
                    ToastUtils.getInstance().showShortMessage("没有更多数据了");
                }
            }
        });


        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                page =1;
                getData();

            }
        });
    }

    @OnClick(R.id.ll_search)
    public void toSearch(){
        Bundle bundle=new Bundle();
        bundle.putInt("type",4);
        IntentCenter.startActivityByPath(this,"/search",bundle);
    }
}
