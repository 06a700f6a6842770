/*
 * Backs a screen that lists neighbourhood social groups, either groups to find (type 0) or the
 * user's own (type 1), and lets the user join, leave, dismiss, pin, search, open and create them.
 * initialize reads the type and group id from the bundle and loads the first page. Each list
 * request goes through loadGroups, which pages by cursor, keeps the raw items in groups and posts
 * converted items to groupList. The index-based actions look items up in groups, call the
 * interactor, post changes on TuyaLiveBus and usually reload from the first page. onMemberEvent
 * patches items in place when a join or leave event arrives.
 */
package com.tuya.smart.community.interaction.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.android.eventbus.TuyaLiveBus;
import com.tuya.community.base.mvvm.DataResult;
import com.tuya.community.base.mvvm.UiState;
import com.tuya.community.base.mvvm.Event;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.activity.CommunitySocialGroupCreateOrSettingActivity;
import com.tuya.smart.community.interaction.activity.CommunitySocialGroupDetailActivity;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborCallback;
import com.tuya.smart.community.interaction.domain.callback.ICommunityNeighborResultCallback;
import com.tuya.smart.community.interaction.events.CommunityNeighborEventManager;
import com.tuya.smart.community.interaction.events.CommunityNeighborEvent;
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet;
import com.tuya.smart.widget.common.dialog.TYCommonDialog;
import com.tuya.smart.widget.common.dialog.api.ITYCommonDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupIdParams;
import unnamed.GroupSortParams;
import unnamed.CommunitySocialInteractor;
import unnamed.NeighborRemoteSource;
import unnamed.CommunityResponseResult;
import unnamed.NeighborEventType;
import unnamed.CommunityNeighborInfo;
import unnamed.CommunityNeighborItem;
import unnamed.SocialGroupItemConverter;
import unnamed.ExtraKeys;
import unnamed.CommonActionSheet;
import unnamed.SocialGroupItem;
import unnamed.CommunityPagedQuery;
import unnamed.CommunityQueryParams;

/**
 * List screen state on top of the house-status checks of its base class; all UI output goes
 * through the LiveData fields near the end.
 */
public class CommunitySocialGroupListViewModel extends CommunityHouseStatusCheckViewModel {

    /**
     * Turns raw neighbour items into SocialGroupItem rows for the given groupType; set in the
     * constructor.
     */
    private SocialGroupItemConverter converter;

    /**
     * Page size sent with every list request; pageSize never changes from it in this class.
     */
    public final int defaultPageSize = 15;
    private int pageSize = defaultPageSize;
    /**
     * Raw items of every page loaded since the last first-page load, in server order; the index
     * arguments of exitGroup, joinGroup, openDetail and showActionSheet are positions in this
     * list.
     */
    private ArrayList<CommunityNeighborItem> groups = new ArrayList<>();
    /**
     * Does every network call; created in the constructor, so it exists before initialize triggers
     * the first load.
     */
    private CommunitySocialInteractor repository;



    /**
     * With isRefresh true the request continues from the saved cursor and asks for pageNo + 1, and
     * results are appended; with false it starts again from a null cursor and page 1, and groups
     * is cleared once results arrive.
     */
    public void loadGroups(boolean isRefresh) {


        String _cursor = cursor;
        int _pageNo = pageNo + 1;
        if (!isRefresh) {
            _cursor = null;
            _pageNo = 1;
        }

        CommunityQueryParams params = new CommunityQueryParams();
        params.setGroupId(groupId);
        params.setCursor(_cursor);
        params.setPageSize(pageSize);
        params.setKeyword(keyword);
        // Only type 1 asks for the user's own groups; type 0 and any other value send false.
        params.setMine(groupType == 1);

        // The callback may run later, so the requested page number is captured here and written to
        // pageNo only when a non-empty page comes back.
        final int finalPageNo = _pageNo;

        // 进行网络请求
        repository.fetchNeighborPage(params, new ICommunityNeighborResultCallback<CommunityResponseResult<ArrayList<CommunityNeighborItem>>>() {
            @Override
            public void onSuccess(CommunityResponseResult<ArrayList<CommunityNeighborItem>> result) {

                List<CommunityNeighborItem> resultList = result.getData();
                if (resultList != null && !resultList.isEmpty()) {
                    // The next request continues after the id of the last item received; e.g. a
                    // page ending with id "g15" makes "g15" the cursor for the following append.
                    cursor = resultList.get(resultList.size() - 1).getId();
                    pageNo = finalPageNo;
                    // When the returned page is null or empty, groups, cursor and pageNo all stay
                    // as they were.
                    if (!isRefresh) {
                        groups.clear();
                    }
                    groups.addAll(resultList);
                }
                // Only the rows of this page are converted, not the whole of groups; pageNo here
                // is the field, so after an empty page it still holds the last page that had
                // items.
                DataResult<ArrayList<SocialGroupItem>> dataResult = new DataResult<>(
                        (ArrayList<SocialGroupItem>) converter.convert(resultList, groupType), isRefresh,
                        result.hasMore(), pageNo, pageSize, result.getTotal());
                UiState.Success<DataResult<ArrayList<SocialGroupItem>>> success = new UiState.Success<>(dataResult);
                // postValue may be called from any thread and LiveData delivers the value on the
                // main thread.
                groupListSource.postValue(success);
            }

            @Override
            public void onFailure(String code, String error) {

                // Failures post only the error text; cursor, pageNo and groups are left unchanged.
                groupListSource.postValue(new UiState.Error<>(error));
            }
        });
    }

    /**
     * Id read from the bundle and sent with every request alongside the per-group social id.
     */
    private String groupId;
    /**
     * 0 means the find-groups view with tabs shown, 1 the user's own groups; read from the
     * "group_type" extra with default 0.
     */
    private int groupType;
    /**
     * Number of the last page that returned items.
     */
    private int pageNo = 1;
    /**
     * Id of the last item received; null asks for the list from its start.
     */
    private String cursor = null;
    /**
     * Search text sent with each list request; null sends none.
     */
    private String keyword;

    /**
     * Reads the screen arguments, publishes title and tab visibility, checks service status for
     * the own-groups view and loads page 1. A null bundle returns right after the base call, so
     * nothing is loaded and the defaults stay.
     */
    @Override
    public void initialize(Bundle bundle) {

        super.initialize(bundle);
        if (bundle == null) {
            return;
        }
        groupId = bundle.getString(ExtraKeys.getGroupIdKey());
        groupType = bundle.getInt("group_type", 0);
        // 通知 UI 层群组类型，用来隐藏和显示切换 Tab
        findTabSource.postValue(groupType == 0);
        titleSource.postValue(groupType == 0 ? MicroContext.getApplication().getString(R.string.ty_find_social) : MicroContext.getApplication().getString(R.string.ty_my_social));

        if (groupType == 1) {
            // 只有在我的群组才需要检查社区状态
            checkGroupStatus();
        }

        loadGroups(false);
    }

    public void checkGroupStatus() {

        CommunityPagedQuery params = new CommunityPagedQuery();

        params.setGroupId(groupId);
        repository.fetchPagedList(params, new ICommunityNeighborResultCallback<CommunityNeighborInfo>() {
            @Override
            public void onSuccess(CommunityNeighborInfo result) {

                // The empty state is raised only for a non-null result that reports the service as
                // disabled; nothing ever resets it to false.
                if (result != null && !result.isEnabled()) {
                    // 所在社区已停止友邻服务
                    emptyStateSource.postValue(true);
                }
            }

            // Status check failures are ignored, so the list stays as loaded.
            @Override
            public void onFailure(String code, String error) {

            }
        });
    }

    /**
     * 退出群组或解散群组
     */
    public void exitGroup(Activity activity, int index) {

        // ArrayList.get throws for an index outside groups, so the index must come from the
        // current list.
        CommunityNeighborItem group = groups.get(index);
        if (group == null) {
            return;
        }
        if (!group.isJoined()) {
            showNormalToast(activity.getString(R.string.ty_neighbor_has_exited));
            return;
        }
        // Members and owners both get a confirmation first; the owner wording leads to dismissal,
        // the member wording to leaving.
        if (group.isJoined()) {
            // 需要显示二次确认
            showConfirmDialog(activity, group);
        }
    }

    // 是否需要关闭/解散邻里群组
    private void showConfirmDialog(Activity activity, CommunityNeighborItem group) {

        // Shared by exitGroup and the action sheet; only the positive button does anything.
        if (group == null) {
            return;
        }
        String msgContent;
        String cancelText;
        String okText;
        // Owners see the delete texts and non-owners the close texts, matching the call
        // deleteOrCloseGroup will make.
        if (group.isOwner()) {
            msgContent = activity.getString(R.string.ty_delete_the_social_group_tips);
            cancelText = activity.getString(R.string.ty_delete_the_social_group_cancel);
            okText = activity.getString(R.string.ty_delete_the_social_group_confirm);
        } else {
            msgContent = activity.getString(R.string.ty_close_the_social_group_tips);
            cancelText = activity.getString(R.string.ty_close_the_social_group_cancel);
            okText = activity.getString(R.string.ty_close_the_social_group_confirm);
        }
        new TYCommonDialog.Builder(activity)
                .setMessage(msgContent)
                .setPositiveButton(okText, new ITYCommonDialog.OnClickListener() {
                    @Override
                    public void onClick(ITYCommonDialog iTYCommonDialog, int which) {
                        deleteOrCloseGroup(activity, group);
                    }
                })
                .setNegativeButton(cancelText, new ITYCommonDialog.OnClickListener() {
                    // Cancelling only closes the dialog.
                    @Override
                    public void onClick(ITYCommonDialog iTYCommonDialog, int which) {


                    }
                }).build().show();
    }

    /**
     * Owners delete the group and members leave it; both calls share one callback that clears
     * loading, broadcasts CUT or QUIT with the item id, shows a toast and reloads page 1.
     */
    private void deleteOrCloseGroup(Activity activity, CommunityNeighborItem group) {

        GroupIdParams params = new GroupIdParams();
        params.setSocialId(group.getId());
        params.setGroupId(groupId);

        // Every path through the callback turns loading off again.
        setLoading(true);
        ICommunityNeighborCallback callback = new ICommunityNeighborCallback() {
            @Override
            public void onSuccess() {

                setLoading(false);
                if (group.isOwner()) {
                    TuyaLiveBus.of(CommunityNeighborEventManager.class).groupChanged().
                            postValue(new CommunityNeighborEvent(NeighborEventType.CUT, group.getId()));
                    showNormalToast(MicroContext.getApplication().getString(R.string.ty_social_have_delete));
                } else {
                    TuyaLiveBus.of(CommunityNeighborEventManager.class).groupChanged().
                            postValue(new CommunityNeighborEvent(NeighborEventType.QUIT, group.getId()));
                    showNormalToast(MicroContext.getApplication().getString(R.string.ty_social_have_close));
                }
                // A full first-page reload replaces groups, so the removed or left group
                // disappears from the list.
                loadGroups(false);
            }

            @Override
            public void onFailure(String code, String error) {

                setLoading(false);
                showNormalToast(error);
            }
        };
        // 群主解散群组，成员退出群组
        if (group.isOwner()) {
            repository.deleteNeighbor(params, callback);
        } else {
            repository.leaveNeighbor(params, callback);
        }

    }

    /**
     * Joins an item the user is not yet in; already joined items only get a toast.
     */
    public void joinGroup(Activity activity, int index) {

        CommunityNeighborItem group = groups.get(index);
        if (group == null) {
            return;
        }
        if (group.isJoined()) {
            //已经在群组内部
            showNormalToast(activity.getString(R.string.ty_neighbor_has_added));
            return;
        }

        GroupIdParams params = new GroupIdParams();
        params.setSocialId(group.getId());
        params.setGroupId(groupId);

        setLoading(true);
        repository.joinNeighbor(params, new ICommunityNeighborCallback() {
            @Override
            public void onSuccess() {

                // Unlike leaving, success does not reload the list; the item changes locally only
                // when onMemberEvent receives a matching event.
                TuyaLiveBus.of(CommunityNeighborEventManager.class).groupChanged().
                        postValue(new CommunityNeighborEvent(NeighborEventType.JOIN, group.getId()));
                setLoading(false);
                showNormalToast(activity.getString(R.string.ty_neighbor_joined_member));
            }

            @Override
            public void onFailure(String code, String error) {

                setLoading(false);
                showNormalToast(error);
            }
        });
    }


    /**
     * 查看群组
     */
    public void openDetail(Activity activity, int index) {

        // No null check here, unlike the other index-based actions.
        CommunitySocialGroupDetailActivity.start(
                activity, groupId, groups.get(index).getId());
    }

    /**
     * Builds a two-entry sheet: entry 0 pins or unpins, entry 1 leaves or dismisses depending on
     * ownership.
     */
    public void showActionSheet(Activity activity, int index) {

        CommunityNeighborItem group = groups.get(index);
        if (group == null) {
            return;
        }
        List<CharSequence> items = new ArrayList<>();
        if (group.isTop()) {
            items.add(activity.getString(R.string.ty_my_social_cancel_top));
        } else {
            items.add(activity.getString(R.string.ty_my_social_top));
        }
        if (!group.isOwner()) {
            items.add(activity.getString(R.string.ty_my_social_close));
        } else {
            items.add(activity.getString(R.string.ty_dismiss_social));
        }
        new CommonActionSheet.Builder(activity).setTitle(
                activity.getString(R.string.ty_my_social_action_sheet_tips))
                .setItems(items, new ITYCommonActionSheet.OnSelectListener() {
                    @Override
                    public void onSelect(ITYCommonActionSheet iTYActionSheet, int position, CharSequence charSequence) {

                        // Any position other than 0 goes to the confirmation dialog.
                        if (position == 0) {
                            //置顶
                            toggleTop(group, index);
                        } else {
                            //关闭或解散群
                            showConfirmDialog(activity, group);
                        }
                    }
                }).build().show();
    }

    /**
     * Flips the pinned flag on the server and reloads page 1 so the new order shows; the position
     * argument is not read.
     */
    private void toggleTop(CommunityNeighborItem group, int position) {
        // The old state is captured before the call so the success toast matches the change made,
        // e.g. a pinned item gets the unpin-success text.
        boolean isTop = group.isTop();
        GroupSortParams params = new GroupSortParams();
        params.setGroupId(groupId);
        params.setSocialId(group.getId());
        params.setTop(!isTop);
        setLoading(true);
        repository.fetchNeighborStatus(params, new ICommunityNeighborCallback() {
            @Override
            public void onSuccess() {
                setLoading(false);
                if (isTop) {
                    showNormalToast(MicroContext.getApplication().getString(R.string.ty_my_social_cancel_top_success));
                } else {
                    showNormalToast(MicroContext.getApplication().getString(R.string.ty_my_social_top_success));
                }
                loadGroups(false);
            }

            @Override
            public void onFailure(String code, String error) {
                setLoading(false);
                showNormalToast(error);
            }
        });
    }

    /**
     * Drops the search text and reloads from page 1.
     */
    public void clearKeyword(Activity activity) {

        keyword = null;
        loadGroups(false);
    }

    /**
     * Stores the search text and reloads from page 1, so later appends keep using it.
     */
    public void search(Activity activity, String keyword) {

        this.keyword = keyword;
        loadGroups(false);
    }

    public void createGroup(Activity activity) {

        // Opens the create screen only when the base class check allows entering the house.
        if (canEnterHouse(activity)) {
            CommunitySocialGroupCreateOrSettingActivity.start(activity, groupId);
        }
    }

    /**
     * Updates every item whose id equals the event's group id: JOIN marks it joined and adds one
     * member, any other action marks it not joined and removes one. E.g. 5 members plus JOIN gives
     * 6, and without a message the display text is formatted with 6.
     */
    public void onMemberEvent(CommunityNeighborEvent event) {

        if (event == null) {
            return;
        }
        // The loop does not stop at the first match, so each matching item posts its own event.
        for (int i = 0; i < groups.size(); i++) {
            CommunityNeighborItem item = groups.get(i);
            if (item.getId().equals(event.getGroupId())) {
                item.setJoined(event.getAction() == NeighborEventType.JOIN);
                item.setMemberCount(event.getAction() == NeighborEventType.JOIN ? item.getMemberCount() + 1 : item.getMemberCount() - 1);
                // 更新数据
                event.setPosition(i);
                if (!TextUtils.isEmpty(event.getMessage())) {
                    event.setDisplayMessage(event.getMessage());
                } else {
                    event.setDisplayMessage(String.format(MicroContext.getApplication().getString(R.string.ty_neighbor_add_member), groups.get(i).getMemberCount()));
                }
                // Wrapped in Event and posted to the base class message stream.
                getMessageEvent().postValue(new Event<>(event));
            }
        }
    }

    // 标题
    private MutableLiveData<String> titleSource = new MutableLiveData<>();
    /**
     * Each screen value is kept in a private MutableLiveData and exposed read-only, so only this
     * class posts values.
     */
    public LiveData<String> title = titleSource;

    // 是否是发现群组，是的话要显示顶部的 Tab
    private MutableLiveData<Boolean> findTabSource = new MutableLiveData<>();
    /**
     * True only for type 0.
     */
    public LiveData<Boolean> isFindTab = findTabSource;

    // 是否需要展示空状态
    private MutableLiveData<Boolean> emptyStateSource = new MutableLiveData<>();
    /**
     * Set to true by checkGroupStatus when the service is disabled.
     */
    public LiveData<Boolean> emptyState = emptyStateSource;

    // 群组列表数据
    private MutableLiveData<UiState<DataResult<ArrayList<SocialGroupItem>>>> groupListSource = new MutableLiveData<>();
    /**
     * Receives Success with a page of rows or Error with the failure text from loadGroups.
     */
    public LiveData<UiState<DataResult<ArrayList<SocialGroupItem>>>> groupList = groupListSource;

    public CommunitySocialGroupListViewModel(Application application) {
        super(application);

        // The interactor talks to a remote neighbour source.
        repository = new CommunitySocialInteractor(new NeighborRemoteSource());
        converter = new SocialGroupItemConverter();
    }

    /**
     * 0 for the find view, 1 for the user's own groups, as read in initialize.
     */
    public int getGroupType() {

        return groupType;
    }

    public String getKeyword() {

        return keyword;
    }
}
