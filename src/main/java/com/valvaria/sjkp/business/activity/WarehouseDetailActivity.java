/*
 * Displays one Warehouse passed in the intent under key data: its title in the toolbar, the
 * detail, height and area text, a title image and ten numbered images, and dials its phone number
 * when the phone view is tapped. data is read once in onCreate and reused by ok, so it must be
 * present in the launching intent.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.business.model.Warehouse;
import com.valvaria.sjkp.business.util.Utils;
import com.valvaria.sjkp.imageloader.ImageLoader;

public class WarehouseDetailActivity extends BaseActivity {
    @BindView(R.id.iv_warehouse_detail)
    ImageView ivDetail;
    @BindView(R.id.iv_warehouse_detail1)
    ImageView ivDetail1;
    @BindView(R.id.iv_warehouse_detail2)
    ImageView ivDetail2;
    @BindView(R.id.iv_warehouse_detail3)
    ImageView ivDetail3;
    @BindView(R.id.iv_warehouse_detail4)
    ImageView ivDetail4;
    @BindView(R.id.iv_warehouse_detail5)
    ImageView ivDetail5;
    @BindView(R.id.iv_warehouse_detail6)
    ImageView ivDetail6;
    @BindView(R.id.iv_warehouse_detail7)
    ImageView ivDetail7;
    @BindView(R.id.iv_warehouse_detail8)
    ImageView ivDetail8;
    @BindView(R.id.iv_warehouse_detail9)
    ImageView ivDetail9;
    @BindView(R.id.iv_warehouse_detail10)
    ImageView ivDetail10;
    @BindView(R.id.tv_warehouse_detail)
    TextView tvDetail;
    @BindView(R.id.tv_warehouse_height)
    TextView tvHeight;
    @BindView(R.id.tv_warehouse_area)
    TextView tvArea;



    /**
     * Set once in onCreate; ok reads its phone value later.
     */
    Warehouse data;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_warehouse_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        data = getIntent().getParcelableExtra("data");

        getTitleView().setText(data.getTitle());

        // getDetail is shown under the 面积 label and getHeight under 层高, while getArea is shown
        // without any prefix.
        tvDetail.setText("面积："+data.getDetail());
        tvHeight.setText("层高："+data.getHeight());
        tvArea.setText(data.getArea());


        // Eleven loads, one per image getter, each into the view with the matching number.
        ImageLoader.getInstance().loadImage(data.getTitleImage()).start(ivDetail);
        ImageLoader.getInstance().loadImage(data.getImage1()).start(ivDetail1);
        ImageLoader.getInstance().loadImage(data.getImage2()).start(ivDetail2);
        ImageLoader.getInstance().loadImage(data.getImage3()).start(ivDetail3);
        ImageLoader.getInstance().loadImage(data.getImage4()).start(ivDetail4);
        ImageLoader.getInstance().loadImage(data.getImage5()).start(ivDetail5);
        ImageLoader.getInstance().loadImage(data.getImage6()).start(ivDetail6);
        ImageLoader.getInstance().loadImage(data.getImage7()).start(ivDetail7);
        ImageLoader.getInstance().loadImage(data.getImage8()).start(ivDetail8);
        ImageLoader.getInstance().loadImage(data.getImage9()).start(ivDetail9);
        ImageLoader.getInstance().loadImage(data.getImage10()).start(ivDetail10);
    }

    @OnClick(R.id.tv_warehouse_phone)
    public void ok(){
        // Drops the first 10 characters of the stored phone text and trims spaces before dialling,
        // so a value of ten label characters followed by ' 12345' dials 12345; the stored value
        // must be at least 10 characters long.
        Utils.callPhone(this, data.getPhone().substring(10).trim());
    }
}
