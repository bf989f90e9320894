/*
 * Shows records from the Bmob "Logistics" table in a paged list of 15 rows per page. onViewCreated
 * builds the adapter and wires three triggers: resume, pull-to-refresh and scrolling to the
 * bottom. Each trigger sets page and calls getData, whose callback clears the adapter for page 1
 * and appends for later pages. Tapping a row opens a dialog whose first option passes that
 * record's phone to Utils.callPhone. The scroll listener and the query callback share page and
 * currentSize, and these two fields decide whether another page is requested.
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
import com.valvaria.sjkp.business.adapter.LogisticsRecyclerAdapter;
import com.valvaria.sjkp.business.model.Logistics;
import com.valvaria.sjkp.business.util.ToastUtils;
import com.valvaria.sjkp.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流资源
 */
public class LogisticsFragment extends BaseFragment {
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;

    private LogisticsRecyclerAdapter mAdapter;
    /**
     * Empty list passed to the adapter's constructor. Rows arrive later through the adapter's
     * clear and appendToList, and this class does not read the list again.
     */
    private List<Logistics> data;
    private int mType = 0;
    public boolean isStart = false;

    private int pageSize = 15;
    /**
     * Page number counted from 1, where the query skips (page - 1) * pageSize rows.
     */
    private int page = 1;
    /**
     * Row count of the last successful page. A count equal to pageSize lets the bottom-scroll
     * listener ask for the next page.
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
        // Reloads from page 1 on every resume, so the list is replaced rather than appended to.
        page = 1;
        getData();
    }

    public void getData(){
        BmobQuery<Logistics> query = new BmobQuery<>("Logistics");
        query.setLimit(pageSize);
        // Example: page 3 skips 30 rows and asks for up to 15, which are rows 31 to 45.
        query.setSkip((page - 1) * pageSize);
        query.findObjects(new FindListener<Logistics>() {
            @Override
            public void done(List<Logistics> list, BmobException e) {
                sw.setRefreshing(false);
                if (e == null) {
                    // On error nothing else changes, and a failed later page is asked for again.
                    if (list == null) return;
                    // Page 1 replaces the adapter's contents, and later pages are added below the
                    // rows already shown.
                    if (page == 1) mAdapter.clear();
                    mAdapter.appendToList(list);
                    // If the total is an exact multiple of 15, the last full page leaves 15 here.
                    // One more bottom-scroll then fetches an empty page and sets 0, and the next
                    // bottom-scroll shows the no-more toast.
                    currentSize = list.size();
                } else {
                    if (page > 1) page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                }
            }
        });
    }

    /**
     * Must run before any getData call because the callback uses mAdapter. onViewCreated calls it
     * before the fragment first reaches onResume.
     */
    private void initView() {
        data = new ArrayList<>();
        mAdapter = new LogisticsRecyclerAdapter(getContext(), R.layout.item_logistics, data);
        rvContact.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContact.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Logistics>() {
            @Override
            public void onItemClick(View view, Logistics data, int pos) {
                alert(data);
            }
        });

        rvContact.addOnScrollListener(new RcvScrollListener(){
            @Override
            public void onBottom() {
                // A short last page means the end was reached, so no query is sent and only a
                // toast is shown.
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
     * Builds the dialog from a custom layout and shows it. Only tv_alert_query1 gets a listener,
     * which closes the dialog before handing the record's phone to Utils.callPhone.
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
