/*
 * Shows one Trade, passed in the launching intent under the key data, as labelled text fields, and
 * dials that trade's phone number when the bottom button is tapped. trade is read once in initView
 * and reused by ok.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.business.model.Trade;
import com.valvaria.sjkp.business.util.Utils;

public class TradeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_trade_detail_address)
    TextView tvAddress;
    @BindView(R.id.tv_trade_detail_phone)
    TextView tvPhone;
    @BindView(R.id.tv_trade_detail_time)
    TextView tvTime;
    @BindView(R.id.tv_trade_detail_name)
    TextView tvName;
    @BindView(R.id.tv_trade_detail_node)
    TextView tvNode;
    private Trade trade;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_trade_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView(){
        getToolbar().getTitleView().setText("交易详情");

        // Requires a Trade parcelable under the key data; the same object supplies the number ok
        // dials.
        trade = getIntent().getParcelableExtra("data");
        tvAddress.setText("交易地址："+trade.getAddress());
        tvNode.setText("备注："+trade.getNode());
        tvName.setText("商品名称："+trade.getName());
        tvPhone.setText("联系电话："+trade.getPhone());
        tvTime.setText("更新时间："+trade.getTime());
        // Only the button label depends on isSeller; ok dials getPhone in both cases.
        if(trade.isSeller()){
            tvOk.setText("联系卖家");
        }else {
            tvOk.setText("联系买家");
        }
    }

    @OnClick(R.id.tv_ok)
    public void ok() {
        Utils.callPhone(this, trade.getPhone());
    }
}
