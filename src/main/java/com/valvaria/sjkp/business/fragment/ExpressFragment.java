/*
 * Shows rows of the Bmob "Express" table in a single-column list, 15 rows per request, with
 * pull-to-refresh and paging on scroll. onViewCreated only builds the adapter and listeners. The
 * first load, and every reload, comes from onResume, which resets to page 1. getData, the scroll
 * listener and the refresh listener share page and currentSize. Tapping a row opens a dialog that
 * either calls the row's phone number or opens its url in the "/base/web" route.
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
import com.valvaria.sjkp.business.adapter.ExpressRecyclerAdapter;
import com.valvaria.sjkp.business.model.Express;
import com.valvaria.sjkp.business.util.ToastUtils;
import com.valvaria.sjkp.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExpressFragment extends BaseFragment {
    private int mType = 0;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    private ExpressRecyclerAdapter mAdapter;
    private List<Express> data;
    /**
     * Becomes true once onViewCreated has built the list and its listeners.
     */
    public boolean isStart=false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isStart=true;
    }

    /**
     * Reloads on every resume from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        getData();
    }

    private int pageSize=15;
    private int page=1;
    private int currentSize=0;
    /**
     * Loads the page that page names. Callers set page first, as onResume, onRefresh and onBottom
     * do.
     */
    public void getData() {
        BmobQuery<Express > query = new BmobQuery<>("Express");
        query.setLimit(pageSize);
        // Example: page 2 skips (2 - 1) * 15 = 15 rows and asks for rows 16 to 30.
        query.setSkip((page-1)*pageSize);
        query.findObjects(new FindListener<Express>() {
            @Override
            public void done(List<Express> list, BmobException e) {
                sw.setRefreshing(false);
                // On error the list and currentSize stay unchanged, and a failed later page is
                // asked for again at the next onBottom.
                if(e==null&&list!=null){
                    if(page==1){
                        mAdapter.clear();
                    }
                    mAdapter.appendToList(list);
                    // A short page, say 4 rows, leaves currentSize below 15, so the next bottom
                    // only shows the no-more-data toast.
                    currentSize=list.size();
                }else{
                    if(page>1)page--;
                    ToastUtils.getInstance().showShortMessage("加载失败");
                }
            }
        });
    }

    private void initView() {
        data = new ArrayList<>();

        mAdapter = new ExpressRecyclerAdapter(getContext(), R.layout.item_logistics, data);
        rvContact.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContact.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Express>() {
            @Override
            public void onItemClick(View view, Express data, int position) {
                alert(data);
            }
        });
        rvContact.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // Paging continues only after the last reply filled a whole page of pageSize rows.
                if(currentSize==pageSize){
                    page++;
                    getData();
                }else{
                    ToastUtils.getInstance().showShortMessage("没有更多数据了");
                }
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                getData();
            }
        });
    }

    public void alert(Express data){
        // Uses the AlertDialog style; the inflated layout supplies the two choice views.
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext(),R.style.AlertDialog);

        final View view= View.inflate(getActivity(), R.layout.layout_alert_query_type, null);
        builder.setView(view);
        // The dialog is shown before its handlers are set, and each handler dismisses it before
        // acting.
        AlertDialog dialog=builder.create();
        dialog.show();
        TextView tvAlertQuery1=view.findViewById(R.id.tv_alert_query1);
        TextView tvAlertQuery2=view.findViewById(R.id.tv_alert_query2);
        tvAlertQuery1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            dialog.dismiss();
            // The phone number of the tapped row goes to Utils.callPhone with the hosting
            // activity.
            Utils.callPhone(getActivity(),data.getPhone());
            }
        });
        tvAlertQuery2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Bundle bundle=new Bundle();
                // The web route receives the row's url and isShowToolbar set to false.
                bundle.putString("url",data.getUrl());
                bundle.putBoolean("isShowToolbar",false);
                IntentCenter.startActivityByPath(getContext(), "/base/web", bundle);
            }
        });

    }



    public void setType(int mType) {
        this.mType = mType;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_logistics;
    }
}
