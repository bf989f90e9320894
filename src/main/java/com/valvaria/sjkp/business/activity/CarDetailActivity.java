/*
 * Shows one car, passed as the Parcelable extra "data" with its object id in the extra "id". The
 * user can call the car's phone number or toggle it in a collection. initView reads both extras
 * and fills the views once. The collection state is kept in MyData under that id, and both the
 * initial icon and each toggle read it from there, so the icon always matches what is stored.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.business.model.Car;
import com.valvaria.sjkp.business.model.MyData;
import com.valvaria.sjkp.business.util.Utils;
import com.valvaria.sjkp.imageloader.ImageLoader;

public class CarDetailActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_car_detail;
    }

    @BindView(R.id.tv_car_detail_name)
    TextView tvName;

    @BindView(R.id.tv_car_detail_type)
    TextView tvType;

    @BindView(R.id.tv_car_detail_plate)
    TextView tvPlate;

    @BindView(R.id.tv_car_detail_route)
    TextView tvRoute;

    @BindView(R.id.tv_car_detail_business)
    TextView tvBusiness;

    @BindView(R.id.tv_car_detail_phone)
    TextView tvPhone;

    @BindView(R.id.iv_car_detail_avatar)
    ImageView iv;

    @BindView(R.id.iv_collection)
    ImageView ivCollection;

    private Car car;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        getToolbar().getTitleView().setText("车辆详情");
        // Both extras are expected. car is used below and in ok with no null check, and id is the
        // key for every MyData call.
        car = getIntent().getParcelableExtra("data");
        id = getIntent().getStringExtra("id");
        // The avatar icon is shown if the image fails to load.
        ImageLoader.getInstance().error(R.mipmap.icon_avatar)
                .loadImage(car.getImage()).start(iv);
        // The name is set only when it is non-empty.
        if (!TextUtils.isEmpty(car.getName())) {
            tvName.setText(car.getName());
        }
        // Picks the filled or unfilled icon from the state stored for this id.
        if (MyData.isCollection(id)) {
            ivCollection.setImageResource(R.mipmap.icon_collection);
        } else {
            ivCollection.setImageResource(R.mipmap.icon_collection_n);
        }
        tvPlate.setText(car.getPlate());
        tvType.setText("车辆类型：" + car.getCarType());
        tvRoute.setText("经营路线：" + car.getRoute());
        tvBusiness.setText("主营业务：" + car.getBusiness());
        tvPhone.setText("联系电话：" + car.getPhone());
    }

    @OnClick(R.id.tv_ok)
    public void ok() {
        // Passes the raw phone string, the same value tvPhone shows with its label.
        Utils.callPhone(this, car.getPhone());
    }

    @OnClick(R.id.iv_collection)
    public void collection() {
        // The stored state decides the toggle rather than a local flag. A collected id is removed;
        // otherwise the car is stored under the id. The icon is swapped to match.
        if (MyData.isCollection(id)) {
            MyData.removeCollectionData(id);
            ivCollection.setImageResource(R.mipmap.icon_collection_n);
        } else {
            MyData.collectionCar(car, id);
            ivCollection.setImageResource(R.mipmap.icon_collection);
        }
    }
}
