/*
 * Feeds PolicyNews items into a banner from the youth banner library, one page per item, each
 * showing an image with rounded corners and a title. onCreateHolder inflates the layout id given
 * at construction into a BannerViewHolder, which caches the image and text views. onBindView then
 * loads the image through ImageLoader and sets the title.
 */
package com.valvaria.sjkp.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.utils.DensityUtil;
import com.valvaria.sjkp.business.model.PolicyNews;
import com.valvaria.sjkp.imageloader.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<PolicyNews, MyBannerAdapter.BannerViewHolder> {
    private Context mContext;
    private int mItemLayoutId;
    /**
     * Unlike the list adapters in this package, this constructor takes the data list before the
     * layout id.
     */
    public MyBannerAdapter(Context context, List<PolicyNews> datas,int itemLayoutId) {
        super(datas);
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, PolicyNews data, int position, int size) {
        // The corner radius is 10 dp converted to pixels for mContext's screen density, so a
        // 3x-density screen gets roughly 30 px.
        ImageLoader.getInstance().loadImage(data.getImage())
                .imageRadius(DensityUtil.dip2px(mContext,10)).start(holder.imageView);
        holder.textView.setText(data.getTitle());

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public BannerViewHolder(View view) {
            super(view);
            // The layout must contain both ids, or onBindView calls methods on null views.
            imageView = view.findViewById(R.id.iv_banner);
            textView = view.findViewById(R.id.tv_banner);
        }
    }
}
