/*
 * Shows one PolicyNews passed in the "data" extra. The image loads in onCreate, with corners
 * rounded to 6dp. The text fields are cleaned and filled in onResume, which also sets des, the
 * text that speak reads aloud. Speech stops in onStop.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.baseui.utils.DensityUtil;
import com.valvaria.sjkp.business.model.PolicyNews;
import com.valvaria.sjkp.business.util.AudioUtils;
import com.valvaria.sjkp.imageloader.ImageLoader;

public class PolicyNewsDetailActivity extends BaseActivity {


    @BindView(R.id.iv_join)
    ImageView ivImage;
    @BindView(R.id.tv_join_name)
    TextView tvName;
    @BindView(R.id.tv_policy_tag)
    TextView tvTag;
    @BindView(R.id.tv_policy_score)
    TextView tvScore;
    @BindView(R.id.tv_policy_detail)
    TextView tvDetail;
    @BindView(R.id.tv_policy_time)
    TextView tvTime;
    private PolicyNews data;
    /**
     * The cleaned detail text; set in onResume, which runs before the user can tap speak.
     */
    String des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = getIntent().getParcelableExtra("data");
        // Converts the 6dp corner radius to pixels for this screen before loading the image.
        ImageLoader.getInstance().loadImage(data.getImage()).imageRadius(DensityUtil.dip2px(this, 6)).start(ivImage);
        getTitleView().setText("政策详情");
    }

    @OnClick(R.id.tv_speak)
    public void speak() {
        AudioUtils.getInstance().init(this);
        AudioUtils.getInstance().speakText(des);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvName.setText(data.getTitle());
        // The tag is trimmed, its newlines are removed, and each run of eight tabs becomes one
        // space; it is shown in tvScore.
        tvScore.setText(data.getTag().trim().replace("\n", "").replace("\t\t\t\t\t\t\t\t", " "));
        // The score has two label prefixes and all newlines stripped, then is trimmed; it is shown
        // in tvTag.
        tvTag.setText(data.getScore().replace("点击关键字阅读相关文章：", "").replace("文章来源：", "").replaceAll("\n", "").trim());
        tvTime.setText(data.getTime().trim());
        // Removes a fixed boilerplate notice from the detail, so it is neither displayed nor read
        // aloud.
        des = data.getDetail().replace("【独家稿件及免责声明】凡注明 “运输人”https://www.yunshuren.com之作品，未经运输人书面授权，任何单位、组织和个人均不得转载、摘编或者采取其他任何方式使用上述作品。已获书面授权的，注明来源运输人或者运输人网。违反上述声明运输人合法权益造成侵害的，将依法追究其法律责任。作品中的材料及结论仅供用户参考，不构成操作建议。获取书面授权请发邮件至：BD@yunshuren.com", "");
        tvDetail.setText(des);

    }

    @Override
    protected void onStop() {
        super.onStop();
        AudioUtils.getInstance().stop();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_policy_news_detail;
    }
}
