/*
 * Lists the current home's devices, or those of the room named by the roomId argument. The
 * resident can reorder them by dragging and mark them for removal; on save, the removals are sent
 * one by one and then the new order. The pending state is held in devices (the order shown),
 * removed (marked but not yet sent) and moved. show redraws the list, the empty view and the save
 * button from that state. The host's save button, title and closing are reached through activity;
 * if setActivity has not run, those calls are skipped.
 */
package com.tuya.smart.device.list.management.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.device.list.management.R
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.uispecs.component.LoadingDialogUtils
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import unnamed.ServiceLocator
import unnamed.ToastUtils
import java.util.Collections

/**
 * The devices of the current home, or of one of its rooms, in their order: the resident drags a
 * device to another place or removes one, and the screen's save button sends both to the home.
 */
class DeviceManagementFragment : Fragment() {
    private var activity: IDeviceManagementActivity? = null
    private val devices = ArrayList<DeviceBean>()
    /**
     * Devices marked for removal leave devices at once but are deleted from the home only in
     * onCompleteClicked.
     */
    private val removed = ArrayList<DeviceBean>()
    /**
     * Set by a drag and cleared once the new order is saved; together with removed, it decides
     * whether the save button shows.
     */
    private var moved = false
    private val adapter = DeviceAdapter()
    private var emptyView: View? = null

    /**
     * Null when no roomId argument was put, which stands for the whole home.
     */
    private val roomId: Long?
        get() = if (arguments?.containsKey("roomId") == true) arguments!!.getLong("roomId") else null

    /**
     * Read again on each use; it is 0 when no family service is found.
     */
    private val homeId: Long
        get() = ServiceLocator.getService(AbsFamilyService::class)?.currentHomeId ?: 0

    fun setActivity(activity: IDeviceManagementActivity) {
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.device_list_management_fragment, container, false)
        val list = root.findViewById<RecyclerView>(R.id.rvManagedDevices)
        emptyView = root.findViewById(R.id.tvManagedEmpty)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Drags go up or down only; the swipe directions are 0, so swiping is off.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // Returning true lets the drag go on; move ignores positions that are out of range
                // or equal.
                move(from.adapterPosition, to.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(list)
        // The button stays hidden until something is moved or removed.
        activity?.setSaveButtonVisible(false)
        load()
        return root
    }

    private fun load() {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                devices.clear()
                // A null device list counts as empty. With a room, only devices whose roomId
                // matches are kept: roomId 7 keeps a device in room 7 and drops one in room 3.
                devices.addAll((bean.deviceList ?: emptyList()).filter { roomId == null || it.roomId == roomId })
                // The title is set only when a room with that id exists.
                bean.rooms?.firstOrNull { it.roomId == roomId }?.let { activity?.setPageTitle(it.name) }
                show()
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                // On error the list keeps what it had, which is empty on the first load.
                ToastUtils.showToast(context, errorMsg)
            }
        })
    }

    private fun show() {
        adapter.notifyDataSetChanged()
        emptyView?.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
        // The save button shows while any move or removal is still pending.
        activity?.setSaveButtonVisible(moved || removed.isNotEmpty())
    }

    /** Moves the device at {@code from} to {@code to}. */
    fun move(from: Int, to: Int) {
        if (from < 0 || to < 0 || from >= devices.size || to >= devices.size || from == to) {
            return
        }
        // Swaps the two entries: with devices [A, B, C], move(0, 1) gives [B, A, C].
        Collections.swap(devices, from, to)
        moved = true
        // Tells the adapter of the move only, so the other rows are not rebound.
        adapter.notifyItemMoved(from, to)
        activity?.setSaveButtonVisible(true)
    }

    private fun remove(device: DeviceBean) {
        // Nothing changes until the resident confirms; cancelling leaves the list as it was.
        FamilyDialogUtils.showConfirmAndCancelDialog(
            requireContext(),
            getString(R.string.device_management_remove_title),
            getString(R.string.device_management_remove_message, device.name),
            getString(R.string.device_management_remove),
            getString(R.string.cancel_tip),
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    devices.remove(device)
                    removed.add(device)
                    show()
                }

                override fun onCancelClick() {
                }
            })
    }

    /** Removes the removed devices, then puts the others in their order; the screen closes once both are done. */
    fun onCompleteClicked() {
        // Works one step per call and calls itself again from each success: first each removed
        // device, one at a time, then the order, then it closes. For example, two removals and a
        // move take three requests, and the fourth call closes the screen.
        val next = removed.firstOrNull()
        if (next != null) {
            TuyaHomeSdk.newDeviceInstance(next.devId).removeDevice(Done {
                removed.remove(next)
                onCompleteClicked()
            })
        } else if (moved) {
            // Sends the whole shown order together with roomId, which is null for the whole home.
            TuyaHomeSdk.newHomeInstance(homeId).sortDevInHome(roomId, devices.map { it.devId }, Done {
                moved = false
                onCompleteClicked()
            })
        } else {
            LoadingDialogUtils.dismissLoading()
            activity?.finishActivity()
        }
    }

    /** Back leaves without sending anything. */
    fun onBackPressed() {
        activity?.finishActivity()
    }

    /**
     * A failure stops the chain: the loading dialog goes and the error is shown. removed and moved
     * keep what was not done yet, so the next save resumes from the failed step.
     */
    private inner class Done(private val next: () -> Unit) : IResultCallback {
        override fun onError(code: String?, error: String?) {
            LoadingDialogUtils.dismissLoading()
            ToastUtils.showToast(context, error)
            show()
        }

        override fun onSuccess() = next()
    }

    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceHolder>() {
        override fun getItemCount(): Int = devices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder =
            DeviceHolder(LayoutInflater.from(parent.context).inflate(R.layout.device_list_management_item, parent, false))

        override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
            val device = devices[position]
            holder.name.text = device.name
            // The device itself is bound rather than its position, so a tap removes the right
            // device even after rows have moved.
            holder.remove.setOnClickListener { remove(device) }
        }
    }

    private class DeviceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvManagedName)
        val remove: View = view.findViewById(R.id.tvManagedRemove)
    }

    companion object {
        @JvmStatic
        fun newInstance(roomId: Long?, uiBeanId: String, style: Int): DeviceManagementFragment =
            DeviceManagementFragment().apply {
                arguments = Bundle().apply {
                    // The key is put only for a room, so the roomId getter reads null back for the
                    // whole home.
                    roomId?.let { putLong("roomId", it) }
                    putString("uiBeanId", uiBeanId)
                    putInt("style", style)
                }
            }
    }
}
