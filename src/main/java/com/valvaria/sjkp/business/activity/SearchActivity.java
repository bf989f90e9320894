/*
 * Runs a server-side search over one of several record kinds, picked by the integer "type" extra
 * of the starting Intent. initView reads that extra once and chooses the layout manager, hint and
 * adapter for that kind, then wires the text field. When the user presses the keyboard's search
 * action, spaces are stripped into searchStr and the getData method for the type is called. Each
 * getData method builds a BmobQuery with one equality condition; its asynchronous callback
 * replaces the adapter's contents and switches between the empty-result label and the list. Types
 * 5 and 7 share the Express adapter, and types 6 and 8 share the Logistics one.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.valvaria.sjkp.business.adapter.CarRecyclerAdapter;
import com.valvaria.sjkp.business.adapter.CargoRecyclerAdapter;
import com.valvaria.sjkp.business.adapter.ExpressRecyclerAdapter;
import com.valvaria.sjkp.business.adapter.LogisticsRecyclerAdapter;
import com.valvaria.sjkp.business.adapter.RouteRecyclerAdapter;
import com.valvaria.sjkp.business.adapter.TradeRecyclerAdapter;
import com.valvaria.sjkp.business.model.Car;
import com.valvaria.sjkp.business.model.Cargo;
import com.valvaria.sjkp.business.model.Express;
import com.valvaria.sjkp.business.model.Logistics;
import com.valvaria.sjkp.business.model.Route;
import com.valvaria.sjkp.business.model.Trade;
import com.valvaria.sjkp.business.util.SoftInputUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.rlv_search_result) RecyclerView rvResult;
    /**
     * For each type only the one list and adapter it needs are created in initView; the others
     * stay null, so a getData method may only run for the type that built its adapter.
     */
    private List<Car> data1;
    private List<Cargo> data2;
    private List<Route> data3;
    private List<Trade> data4;
    private List<Express> data5;
    private List<Logistics> data6;
    private CarRecyclerAdapter adapter1;
    private CargoRecyclerAdapter adapter2;
    private RouteRecyclerAdapter adapter3;
    private TradeRecyclerAdapter adapter4;
    private ExpressRecyclerAdapter adapter5;
    private LogisticsRecyclerAdapter adapter6;
    @BindView(R.id.iv_search_clear) ImageView ivClear;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.tv_search_result) TextView tvResult;
    @BindView(R.id.tv_search_result_empty) TextView tvEmpty;
    @BindView(R.id.tv_search_cancel) TextView tvCancel;
    /**
     * Set once from the Intent in initView and read again on every search to choose the query;
     * initView's switch and the editor-action switch must stay in step.
     */
    private int type = 0;
    /**
     * Holds the last submitted text with all spaces removed; getData2 to getData8 read it when
     * they build their query, and getData1 copies it first.
     */
    private String searchStr = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // With no "type" extra the value is -1, which matches no case: no adapter is set and a
        // search runs no query.
        type = getIntent().getIntExtra("type", -1);
        getToolbar().setVisibility(View.GONE);
        // Opens the soft keyboard on the search field as soon as the screen is built, so the user
        // can type at once.
        SoftInputUtils.showInput(this,etSearch);
        switch (type){
            case 1:
                // Cars are shown in a two-column grid; every other kind uses a single-column list.
                rvResult.setLayoutManager(new GridLayoutManager(this, 2));
                etSearch.setHint("请输入车辆类型或车辆尺寸");
                data1 = new ArrayList<>();
                adapter1 = new CarRecyclerAdapter(this, R.layout.item_car_list, data1);
                rvResult.setAdapter(adapter1);
                // This and the other item listeners below have empty bodies, so tapping a result
                // does nothing.
                adapter1.setOnItemClickListener(new OnRcvItemClickListener<Car>() {
                    @Override
                    public void onItemClick(View itemView, Car data, int position) {

                    }
                });
                break;
            case 2:
                rvResult.setLayoutManager(new LinearLayoutManager(this));
                etSearch.setHint("请输入货物名称");
                data2 = new ArrayList<>();
                adapter2 = new CargoRecyclerAdapter(this, R.layout.item_cargo, data2);
                rvResult.setAdapter(adapter2);
                adapter2.setOnItemClickListener(new OnRcvItemClickListener<Cargo>() {
                    @Override
                    public void onItemClick(View itemView, Cargo data, int position) {

                    }
                });
                break;
            case 3:
                rvResult.setLayoutManager(new LinearLayoutManager(this));
                etSearch.setHint("请输入专线");
                data3 = new ArrayList<>();
                adapter3 = new RouteRecyclerAdapter(this, R.layout.item_route, data3);
                rvResult.setAdapter(adapter3);
                adapter3.setOnItemClickListener(new OnRcvItemClickListener<Route>() {
                    @Override
                    public void onItemClick(View itemView, Route data, int position) {

                    }
                });
                break;
            case 4:
                rvResult.setLayoutManager(new LinearLayoutManager(this));
                etSearch.setHint("请输入交易名称");
                data4 = new ArrayList<>();
                adapter4 = new TradeRecyclerAdapter(this, R.layout.item_trade_list, data4);
                rvResult.setAdapter(adapter4);
                adapter4.setOnItemClickListener(new OnRcvItemClickListener<Trade>() {
                    @Override
                    public void onItemClick(View itemView, Trade data, int position) {

                    }
                });
                break;
            // Types 5 and 7 get the same hint and adapter; only the query differs later, getData5
            // for 5 and getData7 for 7.
            case 5:
            case 7:
                rvResult.setLayoutManager(new LinearLayoutManager(this));
                etSearch.setHint("请输入快递公司名称");
                data5 = new ArrayList<>();
                adapter5 = new ExpressRecyclerAdapter(this, R.layout.item_logistics, data5);
                rvResult.setAdapter(adapter5);
                adapter5.setOnItemClickListener(new OnRcvItemClickListener<Express>() {
                    @Override
                    public void onItemClick(View itemView, Express data, int position) {

                    }
                });
                break;
            // Types 6 and 8 likewise share the Logistics adapter and hint, and differ only in
            // getData6 versus getData8.
            case 6:
            case 8:
                rvResult.setLayoutManager(new LinearLayoutManager(this));
                etSearch.setHint("请输入物流公司名称");
                data6 = new ArrayList<>();
                adapter6 = new LogisticsRecyclerAdapter(this, R.layout.item_logistics, data6);
                rvResult.setAdapter(adapter6);
                adapter6.setOnItemClickListener(new OnRcvItemClickListener<Logistics>() {
                    @Override
                    public void onItemClick(View itemView, Logistics data, int position) {

                    }
                });
                break;
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The clear icon is shown only while the field holds text; it is read from the
                // field itself, so any change, including setText("") from the clear button,
                // updates it.
                if (TextUtils.isEmpty(etSearch.getText().toString())){
                    ivClear.setVisibility(View.GONE);
                }else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled; other actions return false so the default
                // editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // replace removes every space, not just the ends: typing "a b c" searches for
                    // "abc".
                    searchStr=etSearch.getText().toString().replace(" ","");
                    // Input made only of spaces becomes empty here and gets the toast below
                    // instead of a query.
                    if (searchStr!=null&& !"".equals(searchStr)){
                        // The keyboard is hidden before the query starts, so the results are not
                        // covered while they load.
                        SoftInputUtils.hiddenInput(SearchActivity.this,etSearch);
                        switch (type) {
                            case 1:
                                getData1();
                                break;
                            case 2:
                                getData2();
                                break;
                            case 3:
                                getData3();
                                break;
                            case 4:
                                getData4();
                                break;
                            case 5:
                                getData5();
                                break;
                            case 6:
                                getData6();
                                break;
                            case 7:
                                getData7();
                                break;
                            case 8:
                                getData8();
                                break;
                        }
                    }else {
                        Toast.makeText(SearchActivity.this,"请输入搜索内容！",Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the search action even when the input was empty, so
                    // the editor does nothing further with it.
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Runs two car queries one after the other and shows their results together. The first matches
     * carType equal to the typed text; the second, started only from the first's callback, matches
     * the text with a fixed suffix appended. If the first returns 2 cars and the second 3, the
     * list shows 5. Either failure shows a toast and leaves the list as it was.
     */
    public void getData1(){
        Log.i("TAG", "getData1: "+searchStr);
        // The second query takes the text of this search, not one typed while the first ran.
        final String str=searchStr;
        BmobQuery<Car> query=new BmobQuery<>();
        query.addWhereEqualTo("carType",str);
        // One local list collects the results of both callbacks; because the second query starts
        // only after the first has added its rows, the two never write to it at the same time.
        List<Car> data=new ArrayList<>();
        query.findObjects(new FindListener<Car>() {
            @Override
            public void done(List<Car> list, BmobException e) {
                // A failed request ends the search with a message; a null list otherwise adds
                // nothing and still lets the second query run.
                if (e!=null){
                    Toast.makeText(SearchActivity.this,"搜索失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (list!=null){
                    data.addAll(list);
                }
                BmobQuery<Car> query=new BmobQuery<>();
                query.addWhereEqualTo("carType",str+"米货车");
                query.findObjects(new FindListener<Car>() {
                    @Override
                    public void done(List<Car> list, BmobException e) {
                        if (e!=null){
                            Toast.makeText(SearchActivity.this,"搜索失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (list!=null){
                            data.addAll(list);
                        }
                        // The adapter is cleared before appending, so each search replaces the
                        // earlier results instead of adding to them.
                        adapter1.clear();
                        adapter1.appendToList(data);
                        // With zero combined results the empty label replaces the list; otherwise
                        // the list is shown and the label hidden.
                        if (data.size()==0){
                            tvEmpty.setVisibility(View.VISIBLE);
                            rvResult.setVisibility(View.GONE);
                        }else {
                            tvEmpty.setVisibility(View.GONE);
                            rvResult.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Matches Cargo rows whose "cargo" column equals the search text. The callback checks only the
     * list: when it is null a failure toast is shown, the list stays visible with its old
     * contents, and the empty label is hidden. A non-null list, even an empty one, replaces the
     * adapter's contents.
     */
    public void getData2(){
        BmobQuery<Cargo> query=new BmobQuery<>("Cargo");
        query.addWhereEqualTo("cargo",searchStr);
        query.findObjects(new FindListener<Cargo>() {
            @Override
            public void done(List<Cargo> list, BmobException e) {
                if (list==null){
                    Toast.makeText(SearchActivity.this,"搜索失败",Toast.LENGTH_SHORT).show();
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                }else {
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                    adapter2.clear();
                    adapter2.appendToList(list);
                }
            }
        });
    }

    /**
     * Same flow as getData2, but for Route rows matched on the "route" column, filling the route
     * adapter.
     */
    public void getData3(){
        BmobQuery<Route> query=new BmobQuery<>("Route");
        query.addWhereEqualTo("route",searchStr);
        query.findObjects(new FindListener<Route>() {
            @Override
            public void done(List<Route> list, BmobException e) {
                if (list==null){
                    Toast.makeText(SearchActivity.this,"搜索失败",Toast.LENGTH_SHORT).show();
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                }else {
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                    adapter3.clear();
                    adapter3.appendToList(list);
                }
            }
        });
    }
    /**
     * Same flow as getData2, but for Trade rows matched on the "name" column, filling the trade
     * adapter.
     */
    public void getData4(){
        BmobQuery<Trade> query=new BmobQuery<>("Trade");
        query.addWhereEqualTo("name",searchStr);
        query.findObjects(new FindListener<Trade>() {
            @Override
            public void done(List<Trade> list, BmobException e) {
                if (list==null){
                    Toast.makeText(SearchActivity.this,"搜索失败",Toast.LENGTH_SHORT).show();
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                }else {
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                    adapter4.clear();
                    adapter4.appendToList(list);
                }
            }
        });
    }

    /**
     * Matches Express rows whose title equals the text plus a fixed suffix, so input "A" finds
     * only the title "A" followed by that suffix. The result replaces the contents of the Express
     * adapter shared with type 7.
     */
    public void getData5(){
        BmobQuery<Express> query=new BmobQuery<>("Express");
        query.addWhereEqualTo("title",searchStr+"电话");
        query.findObjects(new FindListener<Express>() {
            @Override
            public void done(List<Express> list, BmobException e) {
                if (list==null){
                    Toast.makeText(SearchActivity.this,"搜索失败",Toast.LENGTH_SHORT).show();
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                }else {
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                    adapter5.clear();
                    adapter5.appendToList(list);
                }
            }
        });
    }

    /**
     * Logistics counterpart of getData5: the title must equal the text plus the same fixed suffix,
     * and results go into the Logistics adapter shared with type 8.
     */
    public void getData6(){
        BmobQuery<Logistics> query=new BmobQuery<>("Logistics");
        query.addWhereEqualTo("title",searchStr+"电话");
        query.findObjects(new FindListener<Logistics>() {
            @Override
            public void done(List<Logistics> list, BmobException e) {
                // With a null list the callback says the search failed and returns, and the
                // current list and visibility stay unchanged.
                if (list == null) {
                    Toast.makeText(SearchActivity.this,"搜索失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                tvEmpty.setVisibility(View.GONE);
                rvResult.setVisibility(View.VISIBLE);
                adapter6.clear();
                adapter6.appendToList(list);
            }
        });
    }

    /**
     * Type 7 search: matches the Express title exactly as typed, with no suffix, and reuses
     * adapter5 from getData5.
     */
    public void getData7(){
        BmobQuery<Express> query=new BmobQuery<>("Express");
        query.addWhereEqualTo("title",searchStr);
        query.findObjects(new FindListener<Express>() {
            @Override
            public void done(List<Express> list, BmobException e) {
                if (list==null){
                    Toast.makeText(SearchActivity.this,"搜索失败",Toast.LENGTH_SHORT).show();
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                }else {
                    tvEmpty.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                    adapter5.clear();
                    adapter5.appendToList(list);
                }
            }
        });
    }

    /**
     * Type 8 search: matches the Logistics title exactly as typed, and on a null list shows the
     * toast without changing the list or the labels.
     */
    public void getData8(){
        BmobQuery<Logistics> query=new BmobQuery<>("Logistics");
        query.addWhereEqualTo("title",searchStr);
        query.findObjects(new FindListener<Logistics>() {
            @Override
            public void done(List<Logistics> list, BmobException e) {
                if (list == null) {
                    Toast.makeText(SearchActivity.this,"搜索失败",Toast.LENGTH_SHORT).show();
                    return;
                }
                tvEmpty.setVisibility(View.GONE);
                rvResult.setVisibility(View.VISIBLE);
                adapter6.clear();
                adapter6.appendToList(list);
            }
        });
    }

    /**
     * Clearing sets the text to empty, which makes the TextWatcher hide the clear icon; cancel
     * closes the screen.
     */
    @OnClick({R.id.iv_search_clear,R.id.tv_search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                etSearch.setText("");
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }
}
