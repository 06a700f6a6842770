/*
 * Shows a paged list of security alarm records for one project and room, grouped under month
 * header rows, and lets the user delete a record by swiping it. Queries and deletes are sent to
 * two presenters, and their results come back through the view callbacks. The first page is
 * requested from initEvents, a pull-to-refresh asks again from the start, and scrolling to the end
 * asks for the next page using the id of the last row as its cursor. recordList is the shared
 * state: it holds header rows (type 1) and record rows together, swipe positions index straight
 * into it, and it is handed to the adapter after every change.
 */
package com.tuya.smart.community.house.security.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean
import com.tuya.smart.community.house.security.view.R
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityAlarmRecordView
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDeleteAlarmRecordView
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItemClickListener
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.community_house_security_activity_alarm_record.*
import unnamed.AlarmMonthDelegate
import unnamed.AlarmRecordAdapter
import unnamed.AlarmRecordDelegate
import unnamed.DateFormatUtil
import unnamed.EndlessScrollListener
import unnamed.HouseSecurityAlarmRecordPresenter
import unnamed.HouseSecurityDeleteAlarmRecordPresenter
import unnamed.Logger
import unnamed.SecurityBeanMapper
import unnamed.SpacingItemDecoration2
import unnamed.SwipeMenuClickInfo
import unnamed.SwipeMenuItem
import unnamed.ToolbarActivity

class CommunityHouseSecurityAlarmRecordActivity : ToolbarActivity(),
    IHouseSecurityAlarmRecordView,
    IHouseSecurityDeleteAlarmRecordView {
    companion object Launcher{
        // Intent extra keys
        var projectIdKey = "project_id"
        var roomIdKey = "room_id"
        var houseHoldKey = "house_hold"

        /**
         * Puts the three values under the keys above; initWidgets reads them back with the same
         * keys, and houseHold falls back to false when absent.
         */
        fun start(context:Activity, projectId:String?,roomId:String?,houseHold:Boolean) {
            val`in` = Intent(context, CommunityHouseSecurityAlarmRecordActivity::class.java)
            `in`.putExtra(projectIdKey, projectId)
            `in`.putExtra(roomIdKey, roomId)
            `in`.putExtra(houseHoldKey, houseHold)
            context.startActivity(`in`)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.community_house_security_activity_alarm_record
    }

    override fun getPageName(): String = this.javaClass.name

    private var presenter: HouseSecurityAlarmRecordPresenter? = null
    private var deletePresenter: HouseSecurityDeleteAlarmRecordPresenter? = null
    private var adapter: AlarmRecordAdapter? = null
    private var projectId: String? = null
    private var roomId: String? = null
    private var houseHold: Boolean = false
    /**
     * Position of the row whose delete request is in flight, read back when the delete succeeds;
     * only one is tracked, so a second swipe before the first answer overwrites it.
     */
    private var deletePosition: Int = 0
    private var loadMoreListener: EndlessScrollListener? = null
    /**
     * Copied from each successful response's isHasMore; a refresh sets it to true so paging can
     * start again.
     */
    private var hasMore: Boolean = false
    private val recordList = ArrayList<HouseSecurityAlarmRecordBean>()
    private val pageSize = 20
    /**
     * When true, the next successful result replaces recordList instead of extending it, and the
     * "no more data" toast is not shown.
     */
    private var isFirstPage = true
    /**
     * Scratch list that is cleared and refilled with the mapped beans of each response.
     */
    private val responseList = ArrayList<HouseSecurityAlarmRecordBean>()

    override fun initExtras() {
        setDisplayHomeAsUpEnabled()
        setTitle(resources.getString(R.string.ty_community_security_alarm_record))
        hideTitleBarLine()
    }

    override fun initWidgets() {
        projectId = intent.getStringExtra(projectIdKey)
        roomId = intent.getStringExtra(roomIdKey)
        houseHold = intent.getBooleanExtra(houseHoldKey,false)
    }

    override fun initViews() {
        presenter = HouseSecurityAlarmRecordPresenter(this, this)
        deletePresenter = HouseSecurityDeleteAlarmRecordPresenter(this, this)
    }

    override fun initListeners() {
        // A refresh resets the paging flags and queries with a null cursor, while the first load
        // from initEvents passes an empty string.
        swipe_layout.setOnRefreshListener {
            Logger.log("jdoe", "onRefresh")
            isFirstPage = true
            hasMore = true
            loadMoreListener?.setLoading(false)
            presenter?.queryAlarmRecords(projectId, roomId, null, pageSize)
        }
        adapter = AlarmRecordAdapter(this, deletePresenter)
        initSwipeMenu()
        alarm_record_list.layoutManager = LinearLayoutManager(this)
        alarm_record_list.adapter = adapter
        alarm_record_list.addItemDecoration(
            SpacingItemDecoration2(
                DateFormatUtil.dpToPx(
                    this,
                    12f
                ), 0, false
            )
        )
        loadMoreListener = object : EndlessScrollListener(WeakReference(this)) {
            override fun onLoadMore() {
                Logger.log("jdoe", "loadMore")
                isFirstPage = false
                if (!hasMore) {
                    setLoading(false)
                    showToast(R.string.ty_community_no_more_data)
                    return
                }
                // The cursor is the id of the last entry in recordList; with an empty list no
                // request is sent.
                if (recordList.isNotEmpty()) {
                    val lastRecordId: String? = recordList[recordList.size - 1].alarmRecordId
                    presenter?.queryAlarmRecords(projectId, roomId, lastRecordId, pageSize)
                }
            }
        }
        alarm_record_list.addOnScrollListener(loadMoreListener!!)
    }

    private fun initSwipeMenu() {
        alarm_record_list.setSwipeMenuItemClickListener(object : SwipeMenuItemClickListener {
            override fun onItemClick(menuClick: SwipeMenuClickInfo?) {
                // The adapter position is used directly as an index into recordList, because the
                // adapter is fed that same list.
                val delPosition = menuClick?.adapterPosition
                if (delPosition != null) {
                    deletePosition = delPosition
                    deletePresenter?.deleteAlarmRecord(projectId, recordList[delPosition].alarmRecordId)
                }
            }
        })

        // Only record rows get a delete menu, month headers do not
        alarm_record_list.setSwipeMenuCreator(SwipeMenuCreator { creatorMenu, closeMenu, position ->
            val delegate = adapter?.getDelegate(position)
            // Only rows drawn by AlarmRecordDelegate get the delete button, so a header row can
            // never be swiped to delete.
            val isRecord = delegate != null && delegate is AlarmRecordDelegate
            val isMonth = delegate is AlarmMonthDelegate
            if (isRecord && !isMonth) {
                val width = resources.getDimension(R.dimen.dp_91)
                val item = SwipeMenuItem(this@CommunityHouseSecurityAlarmRecordActivity)
                item.setBackground(R.drawable.community_house_security_item_delete_bg)
                    .setText(R.string.operation_delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width.toInt())
                    .setHeight(FrameLayout.LayoutParams.MATCH_PARENT)
                closeMenu!!.addMenuItem(item)
            }
        })
    }

    override fun initData() {
    }

    override fun initEvents() {
        presenter?.queryAlarmRecords(projectId, roomId, "", pageSize)
    }

    override fun onGetAlarmRecordsSuccess(response: TuyaCommunitySecurityAlarmResponseBean?) {
        if (!isFirstPage) {
            loadMoreListener?.setLoading(false)
        }
        swipe_layout.isRefreshing = false
        // A missing body keeps any rows already shown and shows the empty view only when there are
        // none.
        if (response == null || response.data == null) {
            if (recordList.isEmpty()) {
                showEmptyState(true)
            }
            return
        }
        hasMore = response.isHasMore
        // The end-of-data toast is limited to later pages, so a short first page shows no toast.
        if (!response.isHasMore && !isFirstPage) {
            showToast(R.string.ty_community_no_more_data)
        }
        // An empty first page shows the empty view and returns before addRecords, so recordList is
        // not cleared here.
        if (response.data.isEmpty() && isFirstPage) {
            showEmptyState(true)
            return
        }
        responseList.clear()
        responseList.addAll(SecurityBeanMapper.toAlarmRecordBeans(response.data))
        addRecords(responseList)
    }

    override fun onGetAlarmRecordsFailure(errorCode: String?, errorMsg: String?) {
        loadMoreListener?.setLoading(false)
        swipe_layout.isRefreshing = false
        errorMsg?.let { showToast(it) }
        if (recordList.isEmpty()) {
            showEmptyState(true)
        }
    }

    /**
     * Removes the deleted row and, when it was the only record of its month, the header above it.
     * Example with [H1, R1, H2, R2, R3]: deleting R1 at 1 finds a header before and after it, so
     * both H1 and R1 go; deleting R2 at 3 finds R3 after it, so only R2 goes; deleting R3 at 4 is
     * the last row and R2 precedes it, so only R3 goes. Reading deletePosition - 1 relies on index
     * 0 always being a header, which cannot be swiped.
     */
    override fun onDeleteAlarmRecordSuccess() {
        if(alarm_record_list != null) {
            alarm_record_list.closeMenu()
        }
        // Also drop the month header when the deleted record was the only one of its month
        if (deletePosition == recordList.size - 1) {
            val `object`: HouseSecurityAlarmRecordBean = recordList[deletePosition - 1]
            if (`object`.type == 1) {
                removeItemAndHeader(deletePosition)
            } else {
                removeItem(deletePosition)
            }
        } else {
            val front = recordList[deletePosition-1]
            if (front.type == 1) {
                val next = recordList[deletePosition+1]
                if (next.type == 1) {
                    removeItemAndHeader(deletePosition)
                } else {
                    removeItem(deletePosition)
                }
            } else {
                removeItem(deletePosition)
            }
        }
        showToast(R.string.ty_community_security_alarm_record_deleted)
        if (recordList.isEmpty()) {
            showEmptyState(true)
        }
    }

    override fun onDeleteAlarmRecordFailure(errorCode: String?, errorMsg: String?) {
        errorMsg?.let { showToast(it) }
    }

    /**
     * Removes the header at position - 1, then the record that has shifted down into position - 1,
     * telling the adapter after each removal.
     */
    private fun removeItemAndHeader(position: Int) {
        recordList.removeAt(position - 1)
        adapter?.setData(recordList, position - 1)
        recordList.removeAt(position - 1)
        adapter?.setData(recordList, position - 1)
    }

    private fun removeItem(position: Int) {
        recordList.removeAt(position)
        adapter?.setData(recordList, position)
    }

    // Appends records, inserting a month header (type 1) whenever month or year changes
    private fun addRecords(beans: ArrayList<HouseSecurityAlarmRecordBean>) {
        val addRecords = ArrayList<HouseSecurityAlarmRecordBean>()
        // Clearing happens only once a result arrives, so on refresh the old rows stay on screen
        // until the new page is ready.
        if (isFirstPage) {
            recordList.clear()
        }
        if (beans.isEmpty()) {
            return
        }
        var month = ""
        var year = ""
        if (recordList.size > 0) {
            val bean = recordList[recordList.size - 1]
            month = bean.month
            year = bean.year
        }
        val sizeAdd = beans.size
        for (j in 0 until sizeAdd) {
            val record = beans[j]
            // A header is inserted when either month or year differs, so the same month in another
            // year gets its own header.
            if (!(record.month == month && record.year == year)) {
                val monthParentBean = HouseSecurityAlarmRecordBean()
                monthParentBean.type = 1
                month = record.month
                year = record.year
                monthParentBean.month = month
                monthParentBean.year = year
                addRecords.add(monthParentBean)
            }
            addRecords.add(record)
        }
        // Headers and records are collected separately first and appended in one step, keeping
        // every header directly before its first record.
        recordList.addAll(addRecords)
        adapter?.setData(recordList, -1)
        showEmptyState(recordList.size <= 0)
    }

    /**
     * The list and the empty view are always toggled in opposite directions, so exactly one of
     * them is visible.
     */
    private fun showEmptyState(showEmpty: Boolean) {
        alarm_record_list.visibility = if (showEmpty) View.GONE else View.VISIBLE
        ll_alarm_empty.visibility = if (showEmpty) View.VISIBLE else View.GONE
    }
}
