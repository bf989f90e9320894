/*
 * Shows a paged news list from a remote news API in a RecyclerView, with pull-to-refresh and
 * loading more at the bottom. onViewCreated builds the adapter and listeners and then fetches page
 * 1. Reaching the bottom increments page and fetches that page, and a refresh resets page to 1.
 * getData posts the query asynchronously. On success, page 1 replaces the list and later pages are
 * appended, after items with empty or short content are dropped. On failure the page counter steps
 * back. The listeners and the request callback share the page field and the loading flag.
 */
package com.valvaria.sjkp.business.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseFragment;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.baseui.listener.RcvScrollListener;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.adapter.NewsRecyclerAdapter;
import com.valvaria.sjkp.business.model.NewModel;
import com.valvaria.sjkp.business.model.NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean;
import com.valvaria.sjkp.business.model.NewModel1;
import com.valvaria.sjkp.business.util.GsonUtils;
import com.valvaria.sjkp.business.util.OkHttpUtil;
import com.valvaria.sjkp.business.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * hint: 资讯
 */

public class NewsFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_news;
    }

    @BindView(R.id.rv_news)
    RecyclerView rvNews;//新闻列表
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts with an empty list; every item comes from getData.
     */
    private NewsRecyclerAdapter mAdapter;
    /**
     * Last page requested, starting at 1. It goes up on a bottom event, back to 1 on refresh, and
     * down by one when a later page fails.
     */
    private int page = 1;
    /**
     * True while a page is being fetched, so a bottom reached meanwhile asks for nothing more.
     */
    private boolean loading;
    private NewModel1 model;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        getData(page);
    }

    private void initView() {
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        List<ContentlistBean> list = new ArrayList<>();
        mAdapter = new NewsRecyclerAdapter(getContext(), R.layout.item_news, list);
        rvNews.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<ContentlistBean>() {
            @Override
            public void onItemClick(View view, ContentlistBean item, int position) {
                Bundle bundle = new Bundle();
                // The tapped item travels to the detail screen as a Parcelable under the key
                // "data".
                bundle.putParcelable("data", item);
                IntentCenter.startActivityByPath(getContext(), "/new/detail", bundle);
            }
        });

        rvNews.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // page goes up on a bottom event once the last request is done; a failed request
                // steps it back, so that page is asked for again.
                if (loading) return;
                page = page + 1;
                getData(page);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page reset to 1, the success callback clears the adapter before it appends
                // the new items.
                page = 1;
                getData(page);
            }
        });

    }

    /**
     * The final page parameter lets the callback see the page this request was for, which can
     * differ from the field by the time the answer arrives.
     */
    private void getData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("showapi_sign", "YOUR_SHOWAPI_SIGN");
        map.put("showapi_appid", "YOUR_SHOWAPI_APPID");//这里需要使用你自己的appid
        map.put("page", page + "");
        // Asks for 20 items per page. Values are sent as strings, so the page number is
        // concatenated with "".
        map.put("maxResult", "20");
        map.put("title", "交通运输");
        map.put("needContent", "1");
        // Set before posting, so bottom events that arrive while this request is out ask for
        // nothing.
        loading = true;
        OkHttpUtil.getInstance().postDataAsyn("https://route.showapi.com/109-35", map, new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String result) {
                NewModel model = GsonUtils.getInstance().fromJson(result, NewModel.class);
                // The spinner is stopped before the body is checked, so it also stops when the
                // answer is treated as a failure.
                swipeRefreshLayout.setRefreshing(false);
                // An error answer carries no page and is handled as a failure.
                if (model == null || model.getShowapi_res_body() == null || model.getShowapi_res_body().getPagebean() == null) {
                    // Calling onFailed(null) reuses the failure path: it clears loading, steps the
                    // page back and shows the toast.
                    onFailed(null);
                    return;
                }
                loading = false;
                if (page == 1) {
                    mAdapter.clear();
                }
                // 过滤内容为空或过短的新闻
                for (int i = 0; i < model.getShowapi_res_body().getPagebean().getContentlist().size(); i++) {
                    if (TextUtils.isEmpty(model.getShowapi_res_body().getPagebean().getContentlist().get(i).getContent())) {
                        model.getShowapi_res_body().getPagebean().getContentlist().remove(i);
                        i--;
                    } else {
                        if (model.getShowapi_res_body().getPagebean().getContentlist().get(i).getContent().length() < 10) {
                            model.getShowapi_res_body().getPagebean().getContentlist().remove(i);
                            i--;
                        }
                    }
                }

                mAdapter.appendToList(model.getShowapi_res_body().getPagebean().getContentlist());
            }

            @Override
            public void onFailed(Exception e) {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                // Uses the request's page, not the field. For example, a failed page 3 sets the
                // field to 2, so the next bottom event asks for page 3 again. Page 1 never steps
                // below 1.
                if (page > 1) NewsFragment.this.page = page - 1;
                ToastUtils.getInstance().showShortMessage("加载失败");
            }
        });
    }

}
