/*
 * Shows Express records fetched from Bmob in pages of 15. The next page is appended when the list
 * scrolls to its bottom, and loading starts again from page 1 on every resume and on
 * pull-to-refresh. getData, the scroll listener and the refresh listener share page and
 * currentSize: the listeners set page, and getData's callback clears the adapter for page 1 and
 * records how many rows came back. Tapping a row opens its url in the web screen at /base/web with
 * the toolbar hidden.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valvaria.sjkp.business.adapter.ExpressRecyclerAdapter1;
import com.valvaria.sjkp.business.model.Express;
import com.valvaria.sjkp.business.util.ToastUtils;
import com.valvaria.sjkp.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExpressFragment1 extends BaseFragment {

    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;

    private ExpressRecyclerAdapter1 mAdapter;
    private List<Express> data;
    private int mType = 0;
    /**
     * Public flag, false until onViewCreated has set up the list.
     */
    public boolean isStart = false;
    private int pageSize = 15;
    private int page = 1;
    /**
     * Row count of the last page that loaded. It is 0 until the first result, so reaching the
     * bottom before any data shows the no-more-data toast.
     */
    private int currentSize = 0;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_logistics;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and refresh layout must exist before onResume's first getData, because its
        // callback uses both.
        initView();
        isStart = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, reloading from page 1.
        page = 1;
        getData();
    }

    public void getData() {
        BmobQuery<Express> query = new BmobQuery<Express>("Express");
        query.setLimit(pageSize);
        // Skip is the number of rows on earlier pages: for page 3 it is 15 * 2 = 30, so rows 31 to
        // 45 are requested.
        query.setSkip(pageSize * (page - 1));
        query.findObjects(new FindListener<Express>() {
            @Override
            public void done(List<Express> list, BmobException e) {
                // The spinner stops however the query ends. On error nothing else changes, and a
                // failed later page is asked for again at the next bottom.
                sw.setRefreshing(false);
                if (e == null) {
                    if (list == null) {
                        return;
                    }
                    // Page 1 replaces the list, and later pages are appended to it.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.appendToList(list);
                    // For example, a last page of 7 rows leaves currentSize at 7, and the scroll
                    // listener then asks for nothing more.
                    currentSize = list.size();
                } else {
                    if (page > 1) page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                }
            }
        });
    }

    private void initView() {
        data = new ArrayList<>();
        mAdapter = new ExpressRecyclerAdapter1(getContext(), R.layout.item_logistics1, data);
        rvContact.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContact.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Express>() {
            @Override
            public void onItemClick(View view, Express data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getUrl());
                bundle.putBoolean("isShowToolbar", false);
                IntentCenter.startActivityByPath(getContext(), "/base/web", bundle);
            }
        });
        rvContact.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // A full page may have more rows behind it. With exactly 15 rows in all, the
                // second request returns an empty list, currentSize becomes 0 and the next bottom
                // shows the toast.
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
                // Going back to page 1 makes the callback clear the old rows before it appends the
                // new ones.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Offers two choices for one record: the first calls its phone number and the second opens its
     * url with the toolbar hidden. Each choice dismisses the dialog before it acts.
     */
    public void alert(final Express data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog);
        View view = View.inflate(getActivity(), R.layout.layout_alert_query_type, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView tvQuery1 = view.findViewById(R.id.tv_alert_query1);
        TextView tvQuery2 = view.findViewById(R.id.tv_alert_query2);
        tvQuery1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.callPhone(getActivity(), data.getPhone());
            }
        });
        tvQuery2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getUrl());
                bundle.putBoolean("isShowToolbar", false);
                IntentCenter.startActivityByPath(getContext(), "/base/web", bundle);
            }
        });
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
