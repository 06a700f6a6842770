/*
 * Shows one neighbour post in a top list, its paged comments in a lower list, and an input box for
 * adding a comment. onInit builds the views, subscribes to the view model and the bus, and passes
 * the intent extras written by start to the view model. Only then does it create the comment
 * adapter and the listeners that use it. Sends, deletes, likes, refreshes and scrolls to the
 * bottom all go to the view model. Its UiState and Event results are applied to the two adapters.
 * One shared Handler posts the delayed keyboard and toast work, and onDestroy clears its queue.
 */
package com.tuya.smart.community.interaction.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.base.mvvm.DataResult;
import com.tuya.community.base.mvvm.Event;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.community.base.mvvm.viewbinding.BaseViewBindingActivity;
import com.tuya.smart.base.utils.KeyboardUtils;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.api.bean.NeighbourCommentBean;
import com.tuya.smart.community.interaction.adapter.CommunityNeighborCommentListAdapter;
import com.tuya.smart.community.interaction.adapter.CommunityNeighborPostListAdapter;
import com.tuya.smart.community.interaction.events.CommentDeleteEvent;
import com.tuya.smart.community.interaction.events.CommentUpdateEvent;
import com.tuya.smart.community.interaction.events.CommunityNeighborEventManager;
import com.tuya.smart.community.interaction.events.PostDeleteEvent;
import com.tuya.smart.community.interaction.view.custom.OnSoftKeyBoardChangeListener;
import com.tuya.smart.community.interaction.view.custom.SoftKeyboardWatcher;
import com.tuya.smart.community.interaction.viewmodel.CommunityNeighborPostDetailViewModel;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet;
import com.tuyasmart.stencil.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNeighborPostDetailsBinding;
import unnamed.CommonActionSheet;
import unnamed.InteractionItem;
import unnamed.SpaceItemDecoration;

/**
 * 社区帖子详情页面
 */
public class NeighborPostDetailsActivity
        extends BaseViewBindingActivity<ActivityNeighborPostDetailsBinding, CommunityNeighborPostDetailViewModel>
        implements View.OnClickListener, TextWatcher {

    // 评论最大长度
    private int maxCommentLength = 300;

    // 用于延时显示提示
    private Handler handler = new Handler();
    /**
     * Holds the post shown above the comments and is filled from postState in handleCommentList.
     * Change notifications add its header count to the item position.
     */
    CommunityNeighborPostListAdapter postAdapter;
    /**
     * Created in onInit after initViews, so the scroll listener null-checks it, and initListeners
     * must run after it exists.
     */
    private CommunityNeighborCommentListAdapter commentAdapter;

    @Override
    protected ActivityNeighborPostDetailsBinding createBinding() {
        return ActivityNeighborPostDetailsBinding.inflate(getLayoutInflater());
    }

    protected CommunityNeighborPostDetailViewModel createPostViewModel() {
        return new CommunityNeighborPostDetailViewModel(getApplication());
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initViews();
        observeViewModel();
        viewModel.initData(this, getIntent().getExtras());
        commentAdapter = new CommunityNeighborCommentListAdapter(this);
        getBinding().rvComment.setAdapter(commentAdapter);
        // With hasMore false, reaching the bottom loads nothing until a comment page reports more.
        commentAdapter.setHasMore(false);
        initListeners();
    }

    private void initViews() {
        initToolbar();
        setTitle(getResources().getString(R.string.ty_community_neighbor_detail));
        getToolBar().setBackgroundColor(getResources().getColor(R.color.ty_theme_color_b2));
        hideTitleBarLine();
        // Hides the soft keyboard before finishing, so it does not stay open over the previous
        // screen.
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                hideKeyboard();
                ActivityNavigator.finish(NeighborPostDetailsActivity.this);
            }
        });
        getBinding().rvComment.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvComment.addItemDecoration(
                new SpaceItemDecoration(SpaceItemDecoration.dpToPx(this, 16.0f), 0, true));

        // 滑动到底部时加载更多评论
        getBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset exactly equals content height minus viewport
                // height. For example, a 2400 px child in a 1600 px view triggers at scrollY 800,
                // and only while the adapter reports more pages.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()
                        && commentAdapter != null
                        && commentAdapter.hasMore()) {
                    getViewModel().loadMoreComments();
                }
            }
        });

        postAdapter = new CommunityNeighborPostListAdapter(this,
                new CommunityNeighborPostListAdapter.OnCommunityPostClickListener() {
                    @Override
                    public void onPostClick(int position) {
                        getViewModel().handlePostClick(NeighborPostDetailsActivity.this, position);
                    }

                    @Override
                    public void onCommentClick(int position) {
                        getViewModel().handleCommentClick(NeighborPostDetailsActivity.this, position);
                    }

                    @Override
                    public void onLikeClick(int position) {
                        getViewModel().handleLikeClick(NeighborPostDetailsActivity.this, position);
                    }

                    // User taps are ignored on this page.
                    @Override
                    public void onUserClick(int position) {
                    }
                }, true);
        getBinding().rvPost.setAdapter(postAdapter);
        getBinding().rvPost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().rvPost.addItemDecoration(new SpaceItemDecoration(0, 0, false));
        // Pull-to-refresh follows the nested scroll view, which holds both lists.
        getBinding().refreshLayout.setTargetView(getBinding().scrollView);
    }


    private void observeViewModel() {
        // The comment list state goes to handlePostState, and the post state goes to
        // handleCommentList.
        getViewModel().commentListState.observe(this, this::handlePostState);
        getViewModel().issueSuccess.observe(this, this::handleIssueSuccess);
        getViewModel().postState.observe(this, this::handleCommentList);

        /*评论更新*/
        TuyaLiveBus.of(CommunityNeighborEventManager.class).commentUpdate()
                .observe(this, new Observer<CommentUpdateEvent>() {
                    @Override
                    public void onChanged(CommentUpdateEvent commentUpdateEvent) {
                        // Bus events are not applied to the views here; they are passed to the
                        // view model.
                        getViewModel().onCommentUpdate(commentUpdateEvent);
                    }
                });

        /*删除评论*/
        TuyaLiveBus.of(CommunityNeighborEventManager.class).commentDelete()
                .observe(this, new Observer<CommentDeleteEvent>() {
                    @Override
                    public void onChanged(CommentDeleteEvent commentDeleteEvent) {
                        // 删除评论
                        getViewModel().onCommentDelete(commentDeleteEvent);
                    }
                });

        /*帖子删除*/
        TuyaLiveBus.of(CommunityNeighborEventManager.class).postDelete()
                .observe(this, new Observer<PostDeleteEvent>() {
                    @Override
                    public void onChanged(PostDeleteEvent postDeleteEvent) {
                        getViewModel().onPostDelete(postDeleteEvent);
                    }
                });

        /*处理详情页面的更新 / 帖子删除 / 删除某条评论*/
        getViewModel().getMessageEvent().observe(this, new Observer<Event<Object>>() {
            @Override
            public void onChanged(Event<Object> objectEvent) {
                // Dispatches on the payload type; payloads of any other type are ignored.
                Object objectData = objectEvent.getContent();
                if (objectData instanceof CommentUpdateEvent) {
                    CommentUpdateEvent commentUpdateEvent = (CommentUpdateEvent) objectData;
                    // A negative position means no post item is tied to the update, so nothing is
                    // redrawn.
                    if (commentUpdateEvent.getPosition() > -1) {
                        InteractionItem interactionBean = postAdapter.getItem(commentUpdateEvent.getPosition());
                        if (interactionBean != null) {
                            interactionBean.setStatus(commentUpdateEvent.getStatus());
                            interactionBean.setCount(commentUpdateEvent.getCount());
                            // The changed flag is only ever set to true here, never cleared.
                            if (commentUpdateEvent.getStatus()) {
                                interactionBean.setChanged(true);
                            }
                            // Converts the data index to an adapter index, e.g. item 0 with one
                            // header refreshes adapter position 1.
                            postAdapter.notifyItemChanged(commentUpdateEvent.getPosition() + postAdapter.getHeaderCount());
                        }
                    }


                } else if (objectData instanceof PostDeleteEvent) {
                    // 帖子删除后需要finish
                    ActivityNavigator.finish(NeighborPostDetailsActivity.this);

                } else if (objectData instanceof CommentDeleteEvent) {
                    CommentDeleteEvent commentDeleteEvent = (CommentDeleteEvent) objectData;
                    if (commentDeleteEvent.getPosition() > -1) {
                        // Removes the comment locally, then reloads the post detail and shows a
                        // success toast for 1000 ms.
                        commentAdapter.remove(commentDeleteEvent.getPosition());
                        getViewModel().loadPostDetail(NeighborPostDetailsActivity.this);
                        LoadingDialogUtils.showToast(
                                NeighborPostDetailsActivity.this,
                                R.string.ty_comment_neighbor_delete_success,
                                1000);

                    }
                }
            }
        });
    }


    @Override
    public void afterTextChanged(Editable s) {
        // 限制评论长度
        if (s.toString().length() > maxCommentLength) {
            // Typing past the limit keeps the first 300 characters and puts the cursor at the end.
            // For example, a 305-character paste is cut back to 300. The setText call runs this
            // method again, now within the limit.
            showMessage(getResources().getString(R.string.ty_community_neighbor_comment_not_over_300));
            getBinding().etComment.setText(s.subSequence(0, maxCommentLength));
            getBinding().etComment.setSelection(maxCommentLength);
        }

        // The trimmed check also disables send for whitespace-only input such as three spaces.
        if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(s.toString().trim())) {
            getBinding().tvSend.setEnabled(false);
            getBinding().tvSend.setAlpha(0.5f);
        } else {
            getBinding().tvSend.setEnabled(true);
            getBinding().tvSend.setAlpha(1.0f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    private void initListeners() {
        // 发送按钮初始为半透明
        getBinding().tvSend.setAlpha(0.5f);
        // Must run before the other listeners use the refresh layout; it installs the refresh
        // callback and starts in the not-refreshing state.
        initRefresh();
        // Both views share onClick, which sends for the send button and opens the keyboard for any
        // other view, here the input box.
        ClickThrottle.setOnClickListener(getBinding().etComment, this);
        ClickThrottle.setOnClickListener(getBinding().tvSend, this);
        getBinding().etComment.addTextChangedListener(this);


        // Returning false leaves every touch to the layout's normal handling.
        getBinding().refreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        // The back key hides the keyboard, but the event is not consumed, so normal back handling
        // still follows.
        getBinding().etComment.setOnKeyListener((v, keyCode, event) -> {
            return onKeyEvent(v, keyCode, event);
        });
        // Keyboard show and hide are observed but cause no action.
        SoftKeyboardWatcher.register(this, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
            }

            @Override
            public void keyBoardHide() {
            }
        });


        // Set by start, so callers can open the page with the keyboard already requested.
        if (getIntent().getBooleanExtra("interaction_open_keyboard", false)) {
            showKeyboard();
        }


        commentAdapter.setOnDeleteItemListener(new CommunityNeighborCommentListAdapter.onDeleteItemListener() {
            @Override
            public void onDelete(String id) {
                // The adapter supplies only the comment id; the action sheet decides whether it is
                // deleted.
                showDeleteSheet(NeighborPostDetailsActivity.this, id);
            }
        });
    }

    /**
     * Always returns false, so no key event is consumed here.
     */
    private boolean onKeyEvent(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard();
        }
        return false;
    }

    @Override
    protected CommunityNeighborPostDetailViewModel createViewModel() {
        return createPostViewModel();
    }


    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.tv_send) {

            // Repeats the afterTextChanged emptiness rule, so blank or whitespace-only text is
            // never sent. Non-blank text is sent untrimmed.
            if (TextUtils.isEmpty(getBinding().etComment.getText())
                    || TextUtils.isEmpty(getBinding().etComment.getText().toString().trim())) {
                return;
            }
            getViewModel().sendComment(this, getBinding().etComment.getText().toString());
        } else {
            // Reached by the input box, the only other view given this listener.
            showKeyboard();
        }
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);

    }



    /**
     * The sheet has a single delete item; choosing it deletes at once, with no second
     * confirmation.
     */
    private void showDeleteSheet(Activity activity, String id) {
        //构造需要删除的菜单项文本
        List<String> textList = new ArrayList<>();
        textList.add(activity.getString(R.string.ty_community_neighbor_delete));


        //构造action sheet
        new CommonActionSheet.Builder(activity)
                .setItems(textList, (sheet, which, text) -> {
                    onDeleteConfirmed(id, sheet, which, text);
                })
                .show();
    }

    private void onDeleteConfirmed(String id, ITYCommonActionSheet sheet, int which, CharSequence text) {
        //调用接口删除数据
        getViewModel().deleteComment(this, id);
    }


    private void showKeyboard() {

        // Focus must be taken before the delayed request, so the input method attaches to the
        // comment box.
        getBinding().etComment.setFocusable(true);
        getBinding().etComment.setFocusableInTouchMode(true);
        getBinding().etComment.requestFocus();
        // The keyboard request runs 1000 ms later on the UI thread, after focus was
        // requested.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(getBinding().etComment, InputMethodManager.SHOW_FORCED);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 1000);
    }


    //管理评论列表的可见性
    private void setEmptyViewVisible(boolean isVisible) {
        // False uses GONE, so an empty comment list takes no space rather than leaving a blank
        // area.
        getBinding().rvComment.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws. The
     * result is requested with code 201.
     */
    public static void start(Context context, String blockId, String blockFeedId,boolean openKeyboard) {
        Intent intent = new Intent(context, NeighborPostDetailsActivity.class);
        intent.putExtra("block_id", blockId);
        intent.putExtra("post_id", blockFeedId);
        intent.putExtra("interaction_open_keyboard", openKeyboard);
        ActivityNavigator.startActivity((Activity) context, intent, 201, 0, false);
    }


    @Override
    protected String getPageName() {
        return "InteractionDetailsActivity";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Handler currentHandler = handler;
        if (currentHandler != null) {
            // A null token removes every pending runnable, so delayed keyboard and toast tasks
            // never run against a destroyed page.
            currentHandler.removeCallbacksAndMessages(null);
        }
    }


    private void stopRefresh() {
        if (null != getBinding().refreshLayout) {
            getBinding().refreshLayout.setRefreshing(false);
        }
    }

    private void initRefresh() {
        // The refresh indicator finishes with a 1000 ms completion delay.
        getBinding().refreshLayout.setRefreshCompleteDelayDuration(1000);
        getBinding().refreshLayout.setRefreshing(false);
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getViewModel().refresh(NeighborPostDetailsActivity.this);
            }
        });
    }

    //评论列表状态
    private void handlePostState(UiState state) {
        // Any state other than Success or Loading is treated as an error: refreshing stops and the
        // state message is shown.
        if (state instanceof UiState.Success) {
            stopRefresh();
            showLoading(false);
            // The cast assumes the comment state always carries a DataResult of a comment list.
            handlePostList((DataResult<ArrayList<NeighbourCommentBean>>) state.getData());
        } else if (state instanceof UiState.Loading) {
            showLoading(true);
        } else {
            stopRefresh();
            showLoading(false);
            showToast(state.getMessage());
        }
    }

    /**
     * 处理评论列表数据
     */
    private void handlePostList(DataResult<ArrayList<NeighbourCommentBean>> dataResult) {
        if (null != dataResult) {
            List<NeighbourCommentBean> detailsResp = dataResult.getData();
            if (null != detailsResp) {
                // For example, an empty first page hides the comment list, while an empty page 2
                // keeps the already loaded comments visible.
                setEmptyViewVisible(!detailsResp.isEmpty() || dataResult.getPage() != 1);
                // Page 1 replaces the comment list and later pages append to it. Only an empty
                // first page hides the list.
                if (dataResult.getPage() == 1) {
                    commentAdapter.setData(detailsResp);
                } else {
                    commentAdapter.addData(detailsResp);
                }
                // This flag is what the scroll listener checks before asking for the next page.
                commentAdapter.setHasMore(dataResult.hasMore() ? true : false);
            } else {
                setEmptyViewVisible(false);
            }
        }
    }

    private void handleCommentList(UiState result) {
        // Loading and error states are ignored here; only a successful result updates the post
        // list.
        if (result instanceof UiState.Success) {
            if (null != result.getData()) {
                List<InteractionItem> detailsResp = ((DataResult<List<InteractionItem>>) result.getData()).getData();
                if (null != detailsResp) {
                    //给帖子适配器添加数据
                    postAdapter.setData(detailsResp);
                    // The post list is a single fixed set, so it never offers more pages.
                    postAdapter.setHasMore(false);
                } else {
                    // A null post list hides the comment list rather than the post list.
                    setEmptyViewVisible(false);
                }
            }
        }
    }

    private void handleIssueSuccess(Integer issueSuccess) {
        // The Integer value is not read; any emission counts as a successful send. The toast is
        // delayed 1000 ms while the box is cleared at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialogUtils.showToast(NeighborPostDetailsActivity.this, R.string.ty_community_neighbor_issue_success, 1000);
            }
        }, 1000);
        //初始化发送框
        getBinding().etComment.setText("");
        hideKeyboard();
    }

}
