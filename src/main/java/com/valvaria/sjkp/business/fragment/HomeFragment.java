/*
 * Builds a home screen from independent sections: a four-entry menu grid, fuel prices for a
 * province, two condition results, policy news with a banner, and a warehouse grid. onViewCreated
 * runs initView first, then starts four asynchronous loads: two go to a remote HTTP API and two
 * query Bmob. Each load writes into adapters or views that initView created. A location client
 * stores the located city in MyApplication.lCity, and toCity waits on that value before it opens
 * the city picker. setCity shows MyApplication.cCity and reloads prices for it.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.valvaria.sjkp.MyApplication;
import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseFragment;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.adapter.ConditionRecyclerAdapter;
import com.valvaria.sjkp.business.adapter.MenuRecyclerAdapter;
import com.valvaria.sjkp.business.adapter.MyBannerAdapter;
import com.valvaria.sjkp.business.adapter.PolicyNewsAdapter;
import com.valvaria.sjkp.business.adapter.WarehouseRecyclerAdapter;
import com.valvaria.sjkp.business.model.Condition;
import com.valvaria.sjkp.business.model.MenuModel;
import com.valvaria.sjkp.business.model.OilPrice;
import com.valvaria.sjkp.business.model.PolicyNews;
import com.valvaria.sjkp.business.model.Warehouse;
import com.valvaria.sjkp.business.util.GsonUtils;
import com.valvaria.sjkp.business.util.OkHttpUtil;
import com.valvaria.sjkp.business.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.rv_home_1)
    RecyclerView rv1;
    @BindView(R.id.rv_home_2)
    RecyclerView rv2;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_home_city)
    TextView tvCity;
    @BindView(R.id.nested)
    NestedScrollView scrollview;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.rv_warehouse)
    RecyclerView rvWarehouse;

    private LocationClient mLocationClient;
    private ConditionRecyclerAdapter mAdapter;
    private PolicyNewsAdapter mPolicyNewsAdapter;
    private WarehouseRecyclerAdapter mWarehouseRecyclerAdapter;

    private int pageSize = 3;
    private int page = 1;
    private int currentSize = 0;
    /**
     * Province id that onViewCreated sends as proId to the condition query.
     */
    private String id = "11";
    /**
     * These three lists are handed to their adapters when initView builds them.
     */
    private List<Condition.ShowapiResBodyBean.ResultBean> mList = new ArrayList<>();
    List<Warehouse> mWarehouseList = new ArrayList<>();
    private List<PolicyNews> mPolicyNews = new ArrayList<>();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the fixed
        // province.
        if (TextUtils.isEmpty(MyApplication.cCity)) {
            getData("北京");
        } else {
            getData(MyApplication.cCity);
        }

        // Policy news, conditions and warehouses load alongside the fuel prices. Their callbacks
        // may finish in any order, because each fills its own section.
        getData();
        getConditionData(id);

        getWarehouseData();
    }


    @OnClick(R.id.tv_home_city)
    public void toCity() {
        // lCity stays null until the location listener first reports, so tapping earlier only
        // shows a wait toast.
        if (MyApplication.lCity == null) {
            ToastUtils.getInstance().showLongMessage("定位中，请稍后!");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("current", MyApplication.cCity);
            bundle.putString("location", MyApplication.lCity);
            // Passes the chosen and the located city, and starts the picker for a result with
            // request code 1024 from the base activity.
            IntentCenter.startActivityByPathForResult(getBaseActivity(),
                    "/city/list", bundle, 1024);
        }
    }

    private void getData() {
        BmobQuery<PolicyNews> query = new BmobQuery<>("PolicyNews");
        query.setLimit(10);
        // Skip 8 with limit 10 asks for records 9 to 18 in the query's order.
        query.setSkip(8);
        query.findObjects(new FindListener<PolicyNews>() {
            @Override
            public void done(List<PolicyNews> list, BmobException e) {
                // When no list arrives, the current news list and banner stay as they were.
                if (list == null) return;
                mPolicyNewsAdapter.clear();
                mPolicyNewsAdapter.appendToList(list);
                // The banner shows entries 3 to 7 (subList end is exclusive), or those of them
                // that came back.
                useBanner(list.subList(Math.min(3, list.size()), Math.min(8, list.size())));
            }
        });
    }

    private void getWarehouseData() {
        BmobQuery<Warehouse> query = new BmobQuery<>("Warehouse");
        query.setLimit(10);
        query.findObjects(new FindListener<Warehouse>() {
            @Override
            public void done(List<Warehouse> list, BmobException e) {
                if (list == null) return;
                mWarehouseRecyclerAdapter.clear();
                mWarehouseRecyclerAdapter.appendToList(list);
                mWarehouseRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows MyApplication.cCity in the city label and refetches fuel prices for that province.
     */
    public void setCity() {
        tvCity.setText(MyApplication.cCity);
        getData(MyApplication.cCity);
    }

    /**
     * Posts the province with the API credentials. On success it puts the four prices of the first
     * list entry into tv0 to tv3, as P0, P92, P95 and P98. A null body or an empty list throws
     * inside the try, is printed, and leaves the old prices on screen. Failure is only logged.
     */
    private void getData(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("prov", city);
        map.put("showapi_sign", "YOUR_SHOWAPI_SIGN");
        map.put("showapi_appid", "YOUR_SHOWAPI_APPID");
        OkHttpUtil.getInstance().postDataAsyn("https://route.showapi.com/138-46",
                map, new OkHttpUtil.CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            OilPrice price = GsonUtils.getInstance().fromJson(result, OilPrice.class);
                            tv0.setText(price.getShowapi_res_body().getList().get(0).getP0());
                            tv1.setText(price.getShowapi_res_body().getList().get(0).getP92());
                            tv2.setText(price.getShowapi_res_body().getList().get(0).getP95());
                            tv3.setText(price.getShowapi_res_body().getList().get(0).getP98());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        Log.i("TAG", "onFailed: " + e.getMessage());
                    }
                });
    }

    private void getConditionData(String proId) {
        Map<String, String> map = new HashMap<>();
        map.put("showapi_sign", "YOUR_SHOWAPI_SIGN");
        map.put("proId", proId);
        map.put("showapi_appid", "YOUR_SHOWAPI_APPID");
        OkHttpUtil.getInstance().postDataAsyn("https://route.showapi.com/1638-2",
                map, new OkHttpUtil.CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("", "onSuccess: " + result);
                        // The adapter is cleared before parsing, so a response that fails to parse
                        // leaves this section empty instead of stale.
                        mAdapter.clear();
                        try {
                            Condition condition = GsonUtils.getInstance().fromJson(result, Condition.class);
                            // Only the first two results, or those that came, are shown.
                            List<Condition.ShowapiResBodyBean.ResultBean> results = condition.getShowapi_res_body().getResult();
                            mAdapter.appendToList(results.subList(0, Math.min(2, results.size())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {

                    }
                });
    }

    private void initView() {
        mLocationClient = new LocationClient(getContext());
        // Each location update overwrites lCity with the reported city.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                MyApplication.lCity = location.getCity();
            }
        });
        mLocationClient.start();
        // Four columns hold the four menu entries in one row.
        rvWork.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<MenuModel> list = new ArrayList<>();
        list.add(new MenuModel("道路救援", 1, R.mipmap.icon_dljy));
        list.add(new MenuModel("专线运输", 2, R.mipmap.icon_luxian));
        list.add(new MenuModel("物流快递", 4, R.mipmap.icon_trade));
        list.add(new MenuModel("仓储服务", 4, R.mipmap.icon_warehouse));
        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(getContext(), R.layout.item_work_type, list);
        rvWork.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRcvItemClickListener<MenuModel>() {
            @Override
            public void onItemClick(View view, MenuModel data, int position) {
                // Navigation follows the list position, not the MenuModel's number, so reordering
                // the list above changes which screen each entry opens.
                switch (position) {
                    case 0:
                        IntentCenter.startActivityByPath(getContext(), "rescue");
                        break;
                    case 1:
                        IntentCenter.startActivityByPath(getContext(), "/route/list");
                        break;
                    case 2:
                        IntentCenter.startActivityByPath(getContext(), "/query");
                        break;
                    case 3:
                        IntentCenter.startActivityByPath(getContext(), "warehouse/list");
                        break;
                }
            }
        });

        rv1.setLayoutManager(new LinearLayoutManager(getContext()));
        rv2.setLayoutManager(new LinearLayoutManager(getContext()));
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. page then advances only when currentSize equals pageSize, and only while
                // it is below 3.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (currentSize == pageSize) {
                        if (page < 3) {
                            page++;
                        }
                    }
                }
            }
        });
        mAdapter = new ConditionRecyclerAdapter(getContext(), R.layout.item_condition, mList);
        rv1.setAdapter(mAdapter);
        mPolicyNewsAdapter = new PolicyNewsAdapter(getContext(), R.layout.item_policy_news, mPolicyNews);
        rv2.setAdapter(mPolicyNewsAdapter);
        mPolicyNewsAdapter.setOnItemClickListener(new OnRcvItemClickListener<PolicyNews>() {
            @Override
            public void onItemClick(View view, PolicyNews data, int position) {
                Bundle bundle = new Bundle();
                // The tapped PolicyNews travels as a Parcelable under "data", and the detail
                // screen reads it from there.
                bundle.putParcelable("data",data);
                IntentCenter.startActivityByPath(getContext(),
                        "/policy/detail",bundle);
            }
        });

        // Two columns, so the at most ten warehouses fill up to five rows.
        rvWarehouse.setLayoutManager(new GridLayoutManager(getContext(),2));
        mWarehouseRecyclerAdapter =new WarehouseRecyclerAdapter(getContext(),
                R.layout.item_warehouse_home,mWarehouseList);
        rvWarehouse.setAdapter(mWarehouseRecyclerAdapter);
        mWarehouseRecyclerAdapter.setOnItemClickListener(new OnRcvItemClickListener<Warehouse>() {
            @Override
            public void onItemClick(View view, Warehouse data, int position) {
                Bundle bundle =new Bundle();
                bundle.putParcelable("data",data);
                IntentCenter.startActivityByPath(getContext(),"warehouse/detail",bundle);
            }
        });
    }

    @OnClick(R.id.tv_more1)
    public void more1() {
        IntentCenter.startActivityByPath(getContext(), "/condition");
    }

    @OnClick(R.id.tv_more2)
    public void more2() {
        IntentCenter.startActivityByPath(getContext(), "policy/list");
    }

    /**
     * Each call sets a new banner adapter for the given slice and attaches the indicator and click
     * handler again. Clicks open the same policy detail screen that list rows open.
     */
    public void useBanner(List<PolicyNews> list) {
        banner.setAdapter(new MyBannerAdapter(getContext(), list, R.layout.item_banner));
        banner.addBannerLifecycleObserver(this);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setOnBannerListener(new OnBannerListener<PolicyNews>() {
            @Override
            public void OnBannerClick(PolicyNews data, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", data);
                IntentCenter.startActivityByPath(getContext(),
                        "/policy/detail", bundle);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner runs only between onStart and onStop, so it stops while the fragment is not
        // visible.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }
}
