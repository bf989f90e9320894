/*
 * Shows one Route passed in the launching Intent, filling text views with labelled values and
 * loading the avatar image. A tap on tv_ok dials the route's phone. initView reads the extra into
 * the route field, and ok later reuses that field.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.business.model.Route;
import com.valvaria.sjkp.business.util.Utils;
import com.valvaria.sjkp.imageloader.ImageLoader;

public class RouteDetailActivity extends BaseActivity {

    @BindView(R.id.tv_route_detail_business)
    TextView tvBusiness;
    @BindView(R.id.tv_route_detail_route)
    TextView tvRoute;
    @BindView(R.id.tv_route_detail_name)
    TextView tvName;
    @BindView(R.id.tv_route_detail_phone)
    TextView tvPhone;
    @BindView(R.id.tv_route_detail_address)
    TextView tvAddress;
    @BindView(R.id.tv_route_detail_company)
    TextView tvCompany;
    @BindView(R.id.iv_route_detail_avatar)
    ImageView iv;

    private Route route;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_route_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        getToolbar().getTitleView().setText("专线详情");
        // If no Route is stored under "data", route stays null and the setText calls below throw.
        // Callers must therefore always supply it.
        route = getIntent().getParcelableExtra("data");
        tvBusiness.setText("主营业务："+route.getBusiness());
        tvRoute.setText("运营线路："+route.getRoute());
        tvName.setText(route.getName());
        tvPhone.setText(route.getPhone());
        tvAddress.setText("公司地址："+route.getAddress());
        tvCompany.setText("公司名称："+route.getCompany());
        // The builder is given the icon_avatar error image, then the avatar source, and start
        // binds the result into iv.
        ImageLoader.getInstance()
                .error(R.mipmap.icon_avatar)
                .loadImage(route.getAvatar())
                .start(iv);
    }

    @OnClick(R.id.tv_ok)
    public void ok(){
        // Uses the same route read in initView, so the dialed number matches the one shown in
        // tvPhone.
        Utils.callPhone(this,route.getPhone());
    }
}
