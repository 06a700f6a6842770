/*
 * Shows one neighborhood post with its comments and a comment input. The post id, project id and
 * room id come from the intent. detailPresenter loads the post into postAdapter, and
 * commentPresenter loads and adds comments and confirms post deletion. Pull-to-refresh, load-more
 * scrolling and the hideLoading callback all reload both the post and the comments, and the result
 * callbacks end the loading dialog and the refresh indicators through hideLoading2. Errors go to
 * handleError; when the post no longer exists, the activity posts an
 * InteractionDeleteItemEventModel on the SDK event bus and closes. onCreate must run initViews
 * before loadData, because loadData uses the lists found there.
 */
package com.tuya.smart.community.interaction.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.base.utils.KeyboardUtils;
import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.bean.InteractionDeleteItemEventModel;
import com.tuya.smart.community.interaction.bean.InteractionItemCommentEventModel;
import com.tuya.smart.community.interaction.view.InteractionDetailsView;
import com.tuya.smart.community.interaction.view.InteractionListView;
import com.tuya.smart.community.interaction.view.custom.OnSoftKeyBoardChangeListener;
import com.tuya.smart.community.interaction.view.custom.SoftKeyboardWatcher;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.CommentAdapter;
import unnamed.InteractionDetailsPresenter;
import unnamed.InteractionListPresenter;
import unnamed.LoadMoreScrollListener3;
import unnamed.LoadingDialogUtils;
import unnamed.NeighborPostAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.ViewClickUtils;

public class InteractionDetailsActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        InteractionDetailsView, InteractionListView {

    private RecyclerView detailList;
    private View dividerView;
    private RecyclerView commentList;
    private EditText inputEdit;
    private TextView sendView;
    private SwipeToLoadLayout refreshLayout;

    /**
     * This is the comment length cap that afterTextChanged enforces.
     */
    private int maxLength = 300;
    NeighborPostAdapter postAdapter;
    private InteractionDetailsPresenter commentPresenter;

    private LoadMoreScrollListener3 loadMoreListener;
    private String postId;
    /**
     * Used to delay clearing the input's focusability after the keyboard hides.
     */
    private Handler handler = new Handler();
    private CommentAdapter commentAdapter;
    InteractionListPresenter detailPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_interaction_activity_details);
        initToolbar();
        initActionBar();
        initViews();
        loadData();
    }

    private void initActionBar() {
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        setTitle(getString(R.string.ty_community_neighbor_detail));
    }

    private void initViews() {
        commentList = findViewById(R.id.car_info_list);
        detailList = findViewById(R.id.car_info_details);
        dividerView = findViewById(R.id.top_divide);
        sendView = findViewById(R.id.tv_send);
        sendView.setAlpha(0.5f);
        inputEdit = findViewById(R.id.et_input);
        refreshLayout = findViewById(R.id.swipe_layout);
        initRefresh();
        // onLoadMore runs only on scroll, after loadData has created both presenters, so the
        // presenters that are still null at this point are never reached. It reloads the post
        // detail and asks for comments with the second flag set.
        loadMoreListener = new LoadMoreScrollListener3(new WeakReference<>(this)) {
            @Override
            public void onLoadMore() {
                detailPresenter.loadPostDetail(postId);
                commentPresenter.loadComments(false, true);
            }
        };
        commentList.addOnScrollListener(loadMoreListener);
        ViewClickUtils.setClickListener(inputEdit, this);
        ViewClickUtils.setClickListener(sendView, this);
        inputEdit.addTextChangedListener(this);
        // Returns false, so touches are not consumed and the layout handles them as usual.
        refreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        inputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back on the field hides the keyboard. Returning false lets the back event go on
                // to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hideKeyboard();
                }
                return false;
            }
        });
        SoftKeyboardWatcher.register(this, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {

            }

            @Override
            public void keyBoardHide() {

            }
        });
        // The caller can ask for the keyboard on entry with the interaction_open_keyboard extra,
        // which defaults to false.
        boolean isOpen = getIntent().getBooleanExtra("interaction_open_keyboard", false);
        if (isOpen) {
            showKeyboard();
        }
    }

    private void loadData() {
        // postId must be read before the presenters are set up and loaded below. It is null if the
        // extra is absent.
        postId = getIntent().getStringExtra("post_id");
        commentPresenter = new InteractionDetailsPresenter(this, this, this);
        commentPresenter.setTarget(getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("room_id"), postId);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(this, commentPresenter);
        commentList.setAdapter(commentAdapter);
        commentList.addItemDecoration(new SpaceItemDecoration(
                SpaceItemDecoration.dpToPx(this, 16), 0, true));
        detailPresenter = new InteractionListPresenter(this, this, true);
        detailPresenter.setIds(getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("room_id"));
        postAdapter = new NeighborPostAdapter(this, detailPresenter, true);
        detailList.setAdapter(postAdapter);
        detailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailList.addItemDecoration(new SpaceItemDecoration(0, 0, false));
        // Both loads start and then the dialog is shown. The dialog is closed when a callback
        // calls hideLoading2 or dismissLoading.
        detailPresenter.loadPostDetail(postId);
        commentPresenter.loadComments(false, false);
        LoadingDialogUtils.showLoading(this);
    }

    private void initRefresh() {
        refreshLayout.setRefreshCompleteDelayDuration(1000);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh turns load-more back on, since showComments may have switched it off.
                // It then reloads the post and the comments with both flags false, as on entry.
                loadMoreListener.setLoadMoreEnabled(true);
                detailPresenter.loadPostDetail(postId);
                commentPresenter.loadComments(false, false);
            }
        });
    }

    @Override
    public void showComments(List<TuyaCommunityCommentBean> tuyaCommunityCommentBeanList, boolean isRefresh, boolean first) {
        hideLoading2();
        if (tuyaCommunityCommentBeanList != null) {
            // An empty first page clears the list too.
            commentAdapter.setComments(tuyaCommunityCommentBeanList);
        }
        if (tuyaCommunityCommentBeanList != null && tuyaCommunityCommentBeanList.size() > 0) {
            // UI 处理
            dividerView.setVisibility(View.VISIBLE);
            // A null or empty list leaves load-more in its previous state.
            if (first == true) {
                // When first is true load-more stays on; when it is false load-more is switched
                // off, so scrolling requests no more pages.
                loadMoreListener.setLoadMoreEnabled(true);
            } else {
                loadMoreListener.setLoadMoreEnabled(false);
            }
            // On a refresh with at least two comments the list scrolls to position 1; with a
            // single comment it does not scroll.
            if (isRefresh == true && tuyaCommunityCommentBeanList.size() > 1) {
                commentList.getLayoutManager().scrollToPosition(1);
            }
            if (isRefresh) {
                // The comment list for this post is announced on the SDK event bus only on a
                // refresh, and only when the list is non-empty.
                TuyaSdk.getEventBus().post(new InteractionItemCommentEventModel(postId, tuyaCommunityCommentBeanList));
            }
        }
    }

    private void showDeleteButton(List<TuyaCommunityNeighborPostBean> posts) {
        // Only the first post is read, so callers must pass a non-empty list, as showPosts does.
        TuyaCommunityNeighborPostBean bean = posts.get(0);
        if (bean.getShowDelete()) {
            // The delete action is added only when the bean allows it, and nothing in this class
            // hides it later.
            TextView actionBar = setDisplayRightBlackText(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Deletion goes through the comment presenter's confirmation using the post
                    // bean's own id, not the intent's postId.
                    commentPresenter.confirmDeletePost(bean.getNeighbourPostId());
                }
            });
            actionBar.setText(R.string.ty_community_neighbor_delete);
            actionBar.setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n1));
            actionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            actionBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPosts(List<TuyaCommunityNeighborPostBean> posts, boolean isFirst) {
        hideLoading2();
        // An empty list keeps whatever the adapter showed before.
        if (posts.size() > 0) {
            postAdapter.setPosts(posts);
            showDeleteButton(posts);
        }
    }

    @Override
    public void showPostPage(boolean isAppend, int pageCount, List<TuyaCommunityNeighborPostBean> posts) {
        postAdapter.updatePost(pageCount, posts);
    }

    @Override
    public void showError(String postId) {
        // Shows the delete-success string, then announces the deletion and closes the activity.
        showToast(R.string.ty_comment_neighbor_delete_success);
        notifyDeleted(postId);
    }

    @Override
    public void showCommentCount(int position) {
        // Removes the comment at this adapter position.
        commentAdapter.removeItem(position);
    }

    @Override
    public void showUserInfo(String postId,String errorCode,String errorMessage) {
        // Only the dialog is dismissed here, not the refresh indicators, before the error is
        // handled.
        LoadingDialogUtils.dismissLoading();
        handleError(-1, postId, errorCode, errorMessage);
    }

    @Override
    public void showPostInfo(int pageCount, String postId, String errorCode, String errorMessage) {
        handleError(pageCount, postId, errorCode, errorMessage);
    }

    @Override
    public void showLoading() {
        hideLoading2();
    }

    @Override
    public void hideRefresh() {
        hideLoading2();
    }

    @Override
    public void showLoadError(int pageCount, String postId, String errorMessage) {
        // Sends the activity's own postId and treats the callback's second argument as the error
        // code.
        handleError(-1, this.postId, postId, errorMessage);
    }

    @Override
    public void showMessage(String postId, String errorCode, String errorMessage) {
        handleError(-1, postId, errorCode, errorMessage);
    }

    @Override
    public void appendPosts(int pageCount, List<TuyaCommunityNeighborPostBean> posts) {

    }

    private void handleError(int pageCount, String postId, String errorCode, String errorMessage) {
        // errorCode must be non-null, because equals is called on it. Only NEIGHBOUR_NOT_EXIST
        // takes action: the deletion event is posted and the activity finishes. The toast below
        // still shows in every case.
        if (errorCode.equals("NEIGHBOUR_NOT_EXIST")) {
            notifyDeleted(postId);
        }
        if (errorCode.equals("NEIGHBOUR_DETAIL_NOT_EXIST")) {

        }
        showToast(errorMessage);
    }

    private void notifyDeleted(String id) {
        // Announces the deleted id on the SDK event bus and then closes the activity.
        TuyaSdk.getEventBus().post(new InteractionDeleteItemEventModel(id));
        ActivityNavigator.finish(this);
    }

    @Override
    public void hideLoading() {
        // Reloads the post, and the comments with the first flag true, then closes the keyboard
        // and clears the input. afterTextChanged turns the cleared input into a disabled send
        // button. Finally the issue-success toast is shown.
        detailPresenter.loadPostDetail(postId);
        commentPresenter.loadComments(true, false);
        hideKeyboard();
        inputEdit.setText("");
        showToast(getResources().getString(R.string.ty_community_neighbor_issue_success));
    }

    public void showLoading2() {
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.tv_send) {
            // Send is dimmed at first but never disabled, so this re-checks the text: "  " is
            // ignored, while "hi" shows the dialog and adds the comment untrimmed.
            if (!TextUtils.isEmpty(inputEdit.getText()) && (!TextUtils.isEmpty(inputEdit.getText().toString().trim()))) {
                LoadingDialogUtils.showLoading(this);
                commentPresenter.addComment(inputEdit.getText().toString());
            }
        } else {
            // The only other view using this listener is inputEdit. Tapping it restores the
            // focusability that hideKeyboard removes and opens the keyboard.
            showKeyboard();
        }
    }

    private void showKeyboard() {
        // Focusability must be restored first, because hideKeyboard turns it off.
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEdit, 0);
        // Puts the cursor at the end of the current text.
        inputEdit.setSelection(inputEdit.getText().toString().length());
    }

    public void hideKeyboard() {
        // Does nothing when the keyboard is not shown, so focusability stays as it is.
        if (KeyboardUtils.isKeyboardShown(this)) {
            KeyboardUtils.hideKeyboard(this);
            // The field loses focusability 300 ms after the hide request rather than at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputEdit.setFocusable(false);
                    inputEdit.setFocusableInTouchMode(false);
                }
            }, 300);
        }
    }

    private void hideLoading2() {
        LoadingDialogUtils.dismissLoading();
        // refreshLayout is null only until initViews finds it, and loadMoreListener is assigned
        // shortly after in that same method.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            loadMoreListener.setLoading(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The same cap as in the post editor, but at 300 characters. A 310-character paste keeps
        // the first 300 and moves the cursor to 300, and the call it re-enters passes the check.
        if (s.toString().length() > maxLength) {
            showToast(R.string.ty_community_neighbor_comment_not_over_300);
            inputEdit.setText(s.subSequence(0, maxLength));
            inputEdit.setSelection(maxLength);
        }
        // Non-blank text enables the send button at full opacity; otherwise it is disabled at half
        // opacity.
        if (!TextUtils.isEmpty(s.toString()) && (!TextUtils.isEmpty(s.toString().trim()))) {
            sendView.setEnabled(true);
            sendView.setAlpha(1.0f);
        } else {
            sendView.setEnabled(false);
            sendView.setAlpha(0.5f);
        }
    }

    @Override
    public String getPageName() {
        return "InteractionDetailsActivity";
    }

}
