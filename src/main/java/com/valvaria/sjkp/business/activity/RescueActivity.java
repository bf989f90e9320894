/*
 * Shows Rescue records fetched from Bmob in a RecyclerView and lets the user place a call through
 * a small dialog. A tap on a row opens the dialog for that record's phone, and a tap on tv_phone
 * opens it for a fixed number. Both routes show the same dialog layout, whose first option
 * dismisses the dialog and dials through Utils.callPhone.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.business.adapter.RescueRecyclerAdapter;
import com.valvaria.sjkp.business.model.Rescue;
import com.valvaria.sjkp.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RescueActivity extends BaseActivity {

    @BindView(R.id.rv_rescue)
    RecyclerView rvRescue;

    /**
     * Initial list handed to the adapter at construction. Query results reach the screen through
     * the adapter's clear and appendToList, not by editing this field.
     */
    private List<Rescue> mList = new ArrayList<>();
    private RescueRecyclerAdapter mAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_rescue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getData, so mAdapter already exists when the query callback
        // uses it.
        initView();
        getData();
    }

    @OnClick(R.id.tv_phone)
    public void toPhone(){
        alert("400-000-0000");
    }

    private void getData() {
        Log.i("TAG", "getData: 111111");
        // The title is set here, so it is applied each time a query is started.
        getTitleView().setText("道路救援");
        // The query has no conditions, so every Rescue row the service returns is requested.
        BmobQuery<Rescue> bmobQuery = new BmobQuery<>();
        bmobQuery.findObjects(new FindListener<Rescue>() {
            @Override
            public void done(List<Rescue> list, BmobException e) {
                Log.i("TAG", "done: "+list+e);
                // A null list leaves the rows already shown untouched. A non-null empty list still
                // goes on to clear them.
                if (list==null){
                    return;
                }
                // Clearing before appending makes each successful query replace the shown rows
                // instead of adding to them.
                mAdapter.clear();
                mAdapter.appendToList(list);
            }
        });
    }

    private void initView() {
        rvRescue.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RescueRecyclerAdapter(this,R.layout.item_rexcue,mList);
        rvRescue.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Rescue>() {
            @Override
            public void onItemClick(View view, Rescue data, int position) {
                alert(data);
            }
        });
    }

    /**
     * Dialog for a tapped row. The click listener captures both the dialog and the Rescue, so one
     * tap closes the dialog and then dials that record's phone.
     */
    public void alert(Rescue data){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        View view = View.inflate(this,R.layout.layout_alert_query_type,null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The listener is attached after show(). Only tv_alert_query1 gets a handler here; other
        // views in the layout do nothing.
        TextView tv1 = view.findViewById(R.id.tv_alert_query1);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.callPhone(RescueActivity.this, data.getPhone());
            }
        });
    }

    /**
     * Same dialog as alert(Rescue), but it dials the given string directly. toPhone uses this
     * overload with a fixed number.
     */
    public void alert(String data){
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
        View view = View.inflate(this,R.layout.layout_alert_query_type,null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView tv1 = view.findViewById(R.id.tv_alert_query1);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.callPhone(RescueActivity.this,data);
            }
        });
    }


}
