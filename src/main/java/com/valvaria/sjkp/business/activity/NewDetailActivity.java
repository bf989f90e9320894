/*
 * Shows one news item passed in the intent extra "data". Its text is split into paragraphs, each
 * paired with an image where one exists. Comments for the item are paged from the Bmob "Comment"
 * table, while collection and like state are kept through DataUtils1. The text can be read aloud,
 * and speech stops in onStop. onCreate must call initView first: it sets id, which getComment
 * filters on, and builds the comment adapter that getComment's callback fills.
 */
package com.valvaria.sjkp.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.baseui.utils.IntentCenter;
import com.valvaria.sjkp.business.adapter.CommentRecyclerAdapter;
import com.valvaria.sjkp.business.adapter.NewsContentRecyclerAdapter;
import com.valvaria.sjkp.business.model.Comment;
import com.valvaria.sjkp.business.model.NewDetailModel;
import com.valvaria.sjkp.business.model.NewModel;
import com.valvaria.sjkp.business.util.AudioUtils;
import com.valvaria.sjkp.business.util.DataUtils1;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.valvaria.sjkp.business.util.SoftInputUtils;
import com.valvaria.sjkp.business.util.ToastUtils;
import com.valvaria.sjkp.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewDetailActivity extends BaseActivity {

    /**
     * Comment paging: page is 1-based and pageSize is both the query limit and the skip step, so
     * page 2 skips 3 rows.
     */
    private int pageSize = 3;
    private int page = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_news_score)
    TextView tvScore;
    @BindView(R.id.tv_news_time)
    TextView tvTime;
    @BindView(R.id.rv_new_content)
    RecyclerView rvContent;
    @BindView(R.id.et_food_details_input_comment)
    EditText etComment;
    @BindView(R.id.ll_food_details_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_food_details_input_comment)
    LinearLayout llInputComment;
    @BindView(R.id.iv_food_details_collection_bottom)
    ImageView ivCollection;
    @BindView(R.id.iv_food_details_thumb_up)
    ImageView ivThumbUp;
    @BindView(R.id.rv_details_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_food_details_comment_empty)
    LinearLayout llNoComment;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    private NewModel.ShowapiResBodyBean.PagebeanBean.ContentlistBean data;
    private NewsContentRecyclerAdapter mAdapter;
    private boolean isS, isC;
    private String collectionId, starId;
    private CommentRecyclerAdapter mCommentRecyclerAdapter;
    /**
     * Compared with pageSize in the scroll listener to decide whether another page of comments may
     * be requested.
     */
    private int currentSize = 0;
    /**
     * News id copied from data; used as the newId filter when querying comments and stamped on
     * each saved comment.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        getComment();
        getData();
    }

    private void initView() {
        // The "data" extra must be present, since its fields are read straight away.
        data = getIntent().getParcelableExtra("data");
        id = data.getId();
        getTitleView().setText("新闻详情");
        tvTitle.setText(data.getTitle());
        tvScore.setText(data.getSource());
        tvTime.setText(data.getPubDate());
        Log.i("TAG", "initView: " + data.getContent());

        // Splits on the full-width period, with a limit of one more piece than there are images
        // (none when the list is null).
        // For example, content "A。B。C" with 2 images gives limit 3 and pieces "A", "B", "C".
        String[] s = data.getContent().split("。", (data.getImageurls() == null ? 0 : data.getImageurls().size()) + 1);
        List<NewDetailModel> list = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            if (data.getImageurls() == null) {
                // Type 1 is a text-only paragraph; the period removed by split is appended back.
                list.add(new NewDetailModel(1, s[i] + "。", ""));

            } else {
                // Piece i is paired with image i while images remain (type 2), so in the example
                // "A" and "B" get images and "C" becomes text-only.
                if (data.getImageurls().size() > i) {
                    list.add(new NewDetailModel(2, s[i] + "。", data.getImageurls().get(i).getUrl()));
                } else {
                    list.add(new NewDetailModel(1, s[i] + "。", ""));
                }

            }
        }
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsContentRecyclerAdapter(this, R.layout.item_news_content, list);
        rvContent.setAdapter(mAdapter);

        // The comment list starts empty and is filled only by getComment's callback.
        List<Comment> commentList = new ArrayList<>();
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentRecyclerAdapter = new CommentRecyclerAdapter(this, R.layout.item_comment, commentList);
        rvComment.setAdapter(mCommentRecyclerAdapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reaching the bottom means scrollY equals content height minus viewport height;
                // for example, 2000 minus 800 gives 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // scroll view is at bottom
                    if (currentSize == pageSize && page < 3) {
                        page++;
                        getComment();
                    } else {
                        ToastUtils.getInstance().showShortMessage("没有更多数据了");
                    }

                }
            }
        });
    }

    @OnClick(R.id.tv_speak)

    public void speak() {
        // Joins all non-empty paragraph texts, which already end in a period, into one string.
        // AudioUtils is initialised with this activity before that string is spoken.
        String str = "";
        for (NewDetailModel model : mAdapter.getList()) {
            if (!TextUtils.isEmpty(model.getContent())) {
                str = str + model.getContent();
            }
        }
        AudioUtils.getInstance().init(this);
        AudioUtils.getInstance().speakText(str);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any ongoing speech once the activity is no longer visible.
        AudioUtils.getInstance().stop();
    }

    /**
     * Sets both icons from the state DataUtils1 holds for this news id; called once from onCreate.
     */
    private void getData() {
        if (DataUtils1.isCollection(data.getId())) {
            ivCollection.setImageResource(R.mipmap.collection_food_details_select);
        } else {
            ivCollection.setImageResource(R.mipmap.collection_food_details);
        }

        if (DataUtils1.isStar(data.getId())) {
            ivThumbUp.setImageResource(R.mipmap.heart_food_details_select);
        } else {
            ivThumbUp.setImageResource(R.mipmap.heart_food_details);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_new_detail;
    }


    public void getComment() {
        // Queries comments whose newId matches this item, taking pageSize rows after skipping the
        // earlier pages.
        BmobQuery<Comment> bmobQuery = new BmobQuery<Comment>("Comment");
        bmobQuery.addWhereEqualTo("newId", id);
        bmobQuery.setLimit(pageSize);
        bmobQuery.setSkip(pageSize * (page - 1));
        bmobQuery.findObjects(new FindListener<Comment>() {
            @Override
            public void done(List<Comment> list, BmobException e) {
                // An empty later page leaves the shown comments and says there are no more; a failed
                // query and an empty first page hide the list and show the empty-comments view.
                if (e == null && list != null && list.size() > 0) {
                    rvComment.setVisibility(View.VISIBLE);
                    llNoComment.setVisibility(View.GONE);
                    mCommentRecyclerAdapter.clear();
                    mCommentRecyclerAdapter.appendToList(list);
                    currentSize = list.size();
                } else if (e == null && page > 1) {
                    page--;
                    ToastUtils.getInstance().showShortMessage("没有更多数据了");
                } else {
                    rvComment.setVisibility(View.GONE);
                    llNoComment.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @OnClick(R.id.iv_food_details_collection_bottom)
    public void collection() {
        // Without a login, this opens the "/login" route instead of toggling.
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(this, "/login");
        } else {
            // Toggles the collection state and sets the icon to match the new state.
            if (DataUtils1.isCollection(data.getId())) {
                DataUtils1.removeCollectionData(data, data.getId());
                ivCollection.setImageResource(R.mipmap.collection_food_details);
            } else {
                DataUtils1.setCollectionData(data, data.getId());
                ivCollection.setImageResource(R.mipmap.collection_food_details_select);
            }
        }
    }


    @OnClick(R.id.tv_food_details_comment)
    public void comment() {
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(this, "/login");
        } else {
            // Swaps the comment bar for the input bar and opens the soft keyboard on the edit
            // field.
            llInputComment.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
            SoftInputUtils.showInput(this, etComment);
        }
    }

    @OnClick(R.id.tv_food_details_comment_send)
    public void sendComment() {
        String comment = etComment.getText().toString();
        // Empty input is rejected with a toast, and nothing is saved.
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.getInstance().showLongMessage("请输入评论内容");
        } else {
            SoftInputUtils.hiddenInput(this, etComment);
            // The field is cleared before the save finishes, so the text survives only in the
            // local variable.
            etComment.setText("");
            Comment mComment = new Comment();
            mComment.setComment(comment);
            // Avatar and username come from MMKV, with an empty string when either is missing.
            mComment.setAvatar(MMKVUtil.getInstance().getString("avatar", ""));
            mComment.setUsername(MMKVUtil.getInstance().getString("username", ""));
            mComment.setNewId(id);
            mComment.setUserId(Utils.getUserId());
            mComment.save(new SaveListener<String>() {
                @Override
                public void done(String s, BmobException e) {
                    // Success needs both no exception and a non-empty returned id. The input bar
                    // is then closed and the current comment page is reloaded.
                    if (e == null && !TextUtils.isEmpty(s)) {
                        ToastUtils.getInstance().showLongMessage("发表成功");
                        llComment.setVisibility(View.VISIBLE);
                        llInputComment.setVisibility(View.GONE);
                        getComment();
                    } else {
                        ToastUtils.getInstance().showLongMessage("发表失败");
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_food_details_thumb_up)
    public void ThumbUp() {

        // Same login check and toggle pattern as collection(), applied to the like state.
        if (!Utils.isLogin()) {
            IntentCenter.startActivityByPath(this, "/login");
        } else {
            if (DataUtils1.isStar(data.getId())) {

                DataUtils1.removeStarData(data, data.getId());
                ivThumbUp.setImageResource(R.mipmap.heart_food_details);
            } else {
                DataUtils1.setStarData(data, data.getId());
                ivThumbUp.setImageResource(R.mipmap.heart_food_details_select);
            }
        }

    }


    @OnClick(R.id.tv_food_details_comment_send)
    public void send() {
        // The binding calls this after sendComment on the same click. Whatever the text is, it
        // closes the input bar and hides the keyboard.
        llComment.setVisibility(View.VISIBLE);
        llInputComment.setVisibility(View.GONE);
        SoftInputUtils.hiddenInput(this, etComment);

    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes an open comment input bar and consumes the key; otherwise it is
        // handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llInputComment.getVisibility() == View.VISIBLE) {
                llInputComment.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);

                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }


}
