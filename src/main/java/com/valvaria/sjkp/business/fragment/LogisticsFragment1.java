/*
 * Lists Bmob "Logistics" records page by page, 15 at a time, using LogisticsRecyclerAdapter1 and
 * the row layout item_logistics1. Tapping a row opens that record's url in the /base/web screen.
 * Resume and pull-to-refresh reset to page 1, while reaching the bottom advances page only when
 * the last result filled a whole page. Each path ends in getData, whose callback clears the
 * adapter for page 1 and appends for later pages. page and currentSize carry the paging state
 * between the scroll listener and the query callback.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseFragment;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.baseui.listener.RcvScrollListener;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.adapter.LogisticsRecyclerAdapter1;
import com.valvaria.sjkp.business.model.Logistics;
import com.valvaria.sjkp.business.util.ToastUtils;
import com.valvaria.sjkp.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流资源
 */
public class LogisticsFragment1 extends BaseFragment {
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;

    private LogisticsRecyclerAdapter1 mAdapter;
    private List<Logistics> data;
    private int mType = 0;
    public boolean isStart = false;

    private int pageSize = 15;
    /**
     * Page number counted from 1. It is moved back by one when a later page fails, so the next
     * bottom-scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * Size of the last successful result. Only a full page of 15 lets scrolling load more.
     */
    private int currentSize = 0;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_logistics;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isStart = true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume from page 1, so the list is rebuilt.
        page = 1;
        getData();
    }

    public void getData(){
        BmobQuery<Logistics> query = new BmobQuery<>("Logistics");
        query.setLimit(pageSize);
        // Example: page 2 skips 15 rows and returns up to 15, which are rows 16 to 30.
        query.setSkip((page - 1) * pageSize);
        query.findObjects(new FindListener<Logistics>() {
            @Override
            public void done(List<Logistics> list, BmobException e) {
                // The spinner stops however the query ends; a failed later page is asked for again.
                sw.setRefreshing(false);
                if (e == null) {
                    // A null list changes nothing, so currentSize keeps its previous value.
                    if (list == null) return;
                    // page is read at callback time. Page 1 replaces the rows and any later page
                    // is appended.
                    if (page == 1) mAdapter.clear();
                    mAdapter.appendToList(list);
                    // 0 to 15 rows. Anything below 15 makes the next bottom-scroll show the
                    // no-more toast instead of querying.
                    currentSize = list.size();
                } else {
                    if (page > 1) page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                }
            }
        });
    }

    /**
     * Creates mAdapter before getData can run, because onViewCreated comes before the first
     * onResume.
     */
    private void initView() {
        data = new ArrayList<>();
        mAdapter = new LogisticsRecyclerAdapter1(getContext(), R.layout.item_logistics1, data);
        rvContact.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContact.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Logistics>() {
            @Override
            public void onItemClick(View view, Logistics data, int pos) {
                // The web screen receives the record's url and isShowToolbar set to false.
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getUrl());
                bundle.putBoolean("isShowToolbar", false);
                IntentCenter.startActivityByPath(getContext(), "/base/web", bundle);
            }
        });

        rvContact.addOnScrollListener(new RcvScrollListener(){
            @Override
            public void onBottom() {
                // When the total is a multiple of 15, one extra query returns an empty page and
                // sets currentSize to 0.
                if (currentSize == pageSize){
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
                page = 1;
                getData();
            }
        });
    }

    /**
     * Shows a dialog from a custom layout. Its first option closes the dialog and passes the
     * record's phone to Utils.callPhone.
     */
    public void alert(Logistics data){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.AlertDialog); //AlertDialog主题风格
        View view = View.inflate(getActivity(), R.layout.layout_alert_query_type, null); // 自定义布局
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();//显示
        TextView tvAlert1 = view.findViewById(R.id.tv_alert_query1);
        tvAlert1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.callPhone(getActivity(),data.getPhone());
            }
        });
    }

    public void setType(int type){
        this.mType = type;
    }
}
