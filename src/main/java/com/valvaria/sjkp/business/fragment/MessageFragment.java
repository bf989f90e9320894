/*
 * Message home screen with two rows, system messages and notices. Both rows open the /message
 * screen and differ only in the title placed in the bundle.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseFragment;
import com.valvaria.sjkp.baseui.utils.IntentCenter;

/**
 * 消息 首页
 */
public class MessageFragment extends BaseFragment {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bound to both row ids. An id outside the switch would still navigate, but with no title in
     * the bundle.
     */
    @OnClick({R.id.rl_message_system,R.id.rl_message_offical})
    public void system(View v){
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_message_system:
                bundle.putString("title", "系统消息");
                break;
            case R.id.rl_message_offical:
                bundle.putString("title", "通知公告");
                break;
        }
        IntentCenter.startActivityByPath(getContext(),"/message",bundle);
    }

}
