/*
 * User page. Each resume fetches the User row whose objectId is the stored "id", shows a greeting,
 * copies the profile fields into MMKV and loads the avatar. Five click handlers send a user
 * without a login to /login and otherwise open their screen, while send decides by the cached
 * phone instead. The banner runs between onStart and onStop.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseFragment;
import com.valvaria.sjkp.baseui.utils.DensityUtil;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.model.User;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.valvaria.sjkp.business.util.ToastUtils;
import com.valvaria.sjkp.business.util.Utils;
import com.valvaria.sjkp.imageloader.ImageLoader;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的Fragment
 */
public class MineFragment extends BaseFragment{
    @BindView(R.id.mine_icon)
    CircleImageView ivMineIcon;
    @BindView(R.id.tv_title)
    TextView tvName;
    @BindView(R.id.banner)
    Banner banner;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    
    /**
     * The callback ignores e and checks only the list. A null or empty result leaves the greeting
     * that onResume set. With no stored id, the filter uses "-1".
     */
    public void getData(){
        BmobQuery<User> query = new BmobQuery<User>("User");
        query.addWhereEqualTo("objectId", MMKVUtil.getInstance().getString("id", "-1"));
        query.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> list, BmobException e) {
                if (list != null){
                    if (list.size() == 0) return;
                    User user = list.get(0);
                    // Arrives after onResume has run, so it replaces the greeting set there from
                    // Utils.getUsername.
                    tvName.setText("您好," + user.getUsername());
                    // Cached so other screens can read the profile without a query. send below
                    // tests the cached phone.
                    MMKVUtil.getInstance().encode("username", user.getUsername());
                    MMKVUtil.getInstance().encode("avatar", user.getAvatar());
                    MMKVUtil.getInstance().encode("phone", user.getPhone());
                    MMKVUtil.getInstance().encode("sign", user.getSign());
                    MMKVUtil.getInstance().encode("sex", user.getSex());

                    // An empty avatar skips loading and leaves the current image. A failed load
                    // shows icon_avatar, with a 24dp radius converted to pixels.
                    if (!TextUtils.isEmpty(user.getAvatar())) {
                        ImageLoader.getInstance().loadImage(user.getAvatar())
                                .error(R.mipmap.icon_avatar)
                                .imageRadius(DensityUtil.dip2px(getContext(),24))
                                .start(ivMineIcon);
                    }

                }
            }
        });
    }
    

    @Override
    public void onResume() {
        super.onResume();
        // getData returns before its reply, so the lines below show a greeting from
        // Utils.getUsername first, and a found user later overwrites it.
        getData();
        String username = Utils.getUsername();
        if (TextUtils.isEmpty(username)){
            tvName.setText("您好,请登录");
        }else {
            tvName.setText("您好," + username);
        }

    }

    @OnClick({R.id.settings_text_layout,R.id.setting})
    public void toSetting(){
        if (!Utils.isLogin()){
            IntentCenter.startActivityByPath(getContext(),"/login");
        }else {
            IntentCenter.startActivityByPath(getContext(),"/mine/setting");
        }
    }

    @OnClick(R.id.mine_mine_layout)
    public void toMineInfo(){
        if (!Utils.isLogin()){
            IntentCenter.startActivityByPath(getContext(),"/login");
        }else {
            IntentCenter.startActivityByPath(getContext(),"/mine/info");
        }
    }

    @OnClick(R.id.img_update)
    public void toUpDate(){
        IntentCenter.startActivityByPath(getContext(),"/update");
    }


    /**
     * Only shows a long toast and clears nothing.
     */
    @OnClick(R.id.imgLC)
    public void clear(){
        ToastUtils.getInstance().showLongMessage("还没有缓存数据，无需清理!");
    }
    /**
     * The user agreement opens path "info" with type 1. The privacy policy opens a fixed page in
     * /base/web with the toolbar hidden.
     */
    @OnClick({R.id.privacy_policy_item,R.id.user_protocol_item})
    public void toShow(View view){
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.user_protocol_item:
                bundle.putInt("type", 1);
                IntentCenter.startActivityByPath(getContext(), "info", bundle);
                break;
            case R.id.privacy_policy_item:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url","https://docs.example/privacy_files/app/privacy.html");
                bundle1.putBoolean("isShowToolbar", false);
                IntentCenter.startActivityByPath(getContext(), "/base/web", bundle1);
                break;
        }
    }

    @OnClick(R.id.collection_add_layout)
    public void collection(View v){
        if (!Utils.isLogin()){
            IntentCenter.startActivityByPath(getContext(),"/login");
        }else {
            IntentCenter.startActivityByPath(getContext(),"/collection/car");
        }
    }

    @OnClick(R.id.circle_friend_layout)
    public void post(View v){
        if (!Utils.isLogin()){
            IntentCenter.startActivityByPath(getContext(),"/login");
        }else {
            IntentCenter.startActivityByPath(getContext(),"/quotation/cargo");
        }
    }

    /**
     * Login is judged by the phone that getData cached, not by Utils.isLogin. /release/my receives
     * type 1.
     */
    @OnClick(R.id.published_text_layout)
    public void send(View v){
        if (TextUtils.isEmpty(MMKVUtil.getInstance().getString("phone", ""))) {
            IntentCenter.startActivityByPath(getContext(), "/login");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            IntentCenter.startActivityByPath(getContext(), "/release/my",bundle);
        }
    }

    @OnClick(R.id.setting_text)
    public void toFeedBack(){
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(getContext(), "/login");
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("title", "意见反馈");
            IntentCenter.startActivityByPath(getContext(), "/mine/setting/submit", bundle);
        }
    }

    /**
     * Starting here and stopping in onStop keeps the banner running only while the fragment is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }
}
