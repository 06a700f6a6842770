/*
 * Shows the urgent-help devices of one community room in a vertical list and falls back to an
 * empty view when there are none. newInstance packs the room id, the project and room ids and the
 * already-selected devices into arguments. onCreate unpacks them into the presenter and hands it
 * this fragment as its view. onCreateView builds the list and asks the presenter to load devices,
 * which are displayed through showDevices, with onError treated as an empty result. While its view
 * exists, the fragment is registered on the SDK event bus, and device selections from other rooms
 * replace the matching entry in the shown list.
 */
package com.tuya.community.urgenthelp.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.adapter.UrgentHelpDefenceDeviceAdapter;
import com.tuya.community.urgenthelp.view.api.view.IHouseSecurityDeviceListView;
import com.tuya.community.urgenthelp.view.event.ISelectDefenceDeviceEvent;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseSecurityDeviceListPresenter2;
import unnamed.SpacingItemDecoration;
import unnamed.LoadingDialogUtils;

public class UrgentHelpDeviceListFragment extends BaseFragment implements View.OnClickListener, IHouseSecurityDeviceListView, ISelectDefenceDeviceEvent {

    RecyclerView deviceRecyclerView;

    LinearLayout emptyView;

    /**
     * Room this fragment lists; onEvent ignores event-bus selections that carry this same room id.
     */
    long communityRoomId;

    UrgentHelpDefenceDeviceAdapter deviceAdapter;

    HouseSecurityDeviceListPresenter2 presenter;

    @Override
    public String getPageName() {
        return "HouseSecurityDeviceListFragment";
    }

    public UrgentHelpDeviceListFragment() {
    }

    public static UrgentHelpDeviceListFragment newInstance(
            long communityRoomId, String projectId, String roomId, List<UrgentHelpDeviceBean> selectedDevices) {
        UrgentHelpDeviceListFragment fragment = new UrgentHelpDeviceListFragment();
        Bundle args = new Bundle();
        args.putLong("communityRoomId", communityRoomId);
        args.putString("project_id", projectId);
        args.putString("room_id", roomId);
        // The cast expects the passed list to be an ArrayList, because another List implementation
        // throws ClassCastException here; a null list passes through.
        args.putParcelableArrayList("selected", (ArrayList<? extends Parcelable>) selectedDevices);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the arguments are read, so it exists even without
        // arguments; in that case only setView is applied, and the ids and selection stay unset.
        presenter = new HouseSecurityDeviceListPresenter2(getContext());
        Bundle args = getArguments();
        if (args != null) {
            communityRoomId = args.getLong("communityRoomId");
            String projectId = args.getString("project_id");
            String roomId = args.getString("room_id");
            ArrayList<UrgentHelpDeviceBean> selectedDevices = args.getParcelableArrayList("selected");
            presenter.setIds(projectId, roomId);
            presenter.setRoomId(communityRoomId);
            presenter.setSelectedDevices(selectedDevices);
        }

        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the layout is inflated without a parent, the root's layout_* attributes are not
        // applied.
        View deviceDetailView = inflater.inflate(R.layout.urgent_help_fragment_device_list, null);
        deviceRecyclerView = deviceDetailView.findViewById(R.id.rv_device_list);
        emptyView = deviceDetailView.findViewById(R.id.ll_alarm_empty);
        initRecyclerView();
        // Loading starts only after initRecyclerView, because showDevices writes to the adapter
        // and the views that are set up here.
        presenter.loadDevices();
        // Registration happens per created view and is undone in onDestroyView.
        TuyaSdk.getEventBus().register(this);
        return deviceDetailView;
    }

    private void initRecyclerView() {
        deviceAdapter = new UrgentHelpDefenceDeviceAdapter(getActivity());
        deviceRecyclerView.setAdapter(deviceAdapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        deviceRecyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, false));
    }

    @Override
    public void showDevices(List<UrgentHelpDeviceBean> deviceBeans) {
        // Hides any loading dialog whether or not devices arrived; a null or empty list shows the
        // empty view and hides the list.
        LoadingDialogUtils.hideLoading();
        if (deviceBeans != null && deviceBeans.size() > 0) {
            deviceAdapter.setDevices(deviceBeans);
            emptyView.setVisibility(View.GONE);
            deviceRecyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            deviceRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // Errors reuse the empty-list path, so the user sees the empty view, and the code and
        // message are dropped.
        showDevices(null);
    }

    @Override
    public void onEvent(UrgentHelpDeviceBean bean) {
        // Only selections made in another room replace the matching device in this list
        if (deviceAdapter == null || deviceAdapter.getDevices() == null || bean.communityRoomId == communityRoomId) {
            return;
        }

        List<UrgentHelpDeviceBean> items = deviceAdapter.getDevices();
        // Replaces only the first device with an equal deviceId and then sets the same list on the
        // adapter again to refresh it; if no id matches, nothing changes. Example: a bean from
        // room 5 with deviceId d2 arriving at a fragment for room 3 that holds [d1, d2] yields
        // [d1, bean].
        for (int i = 0; i < items.size(); i++) {
            UrgentHelpDeviceBean deviceBean = items.get(i);
            if (bean.deviceId.equals(deviceBean.deviceId)) {
                items.set(i, bean);
                deviceAdapter.setDevices(items);
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only reports the click to the tracker and takes no other action.
        ViewTrackerAgent.onClick(view);
    }
}
