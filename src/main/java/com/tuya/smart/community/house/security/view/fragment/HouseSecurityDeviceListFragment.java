/*
 * Fragment that lists defence devices for one room. newInstance packs room, project, zone and
 * selected-device values into arguments. onCreate hands them to a
 * HouseSecurityDeviceListPresenter, and onCreateView asks that presenter to load devices once the
 * list exists. The presenter answers through showDeviceList or onError, which switch between the
 * RecyclerView and the empty view. While the fragment is registered on the event bus, onEvent
 * takes device changes made in other tabs and matches them by deviceId.
 */
package com.tuya.smart.community.house.security.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityDeviceBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.event.ISelectDefenceDeviceEvent;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.adapter.HouseSecurityDefenceDeviceAdapter;
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDeviceListView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.HouseSecurityDeviceListPresenter;
import unnamed.SpacingItemDecoration2;
import unnamed.LoadingDialogUtils;

public class HouseSecurityDeviceListFragment extends BaseFragment implements View.OnClickListener,
        ISelectDefenceDeviceEvent, IHouseSecurityDeviceListView {

    HouseSecurityDefenceDeviceAdapter adapter;
    RecyclerView deviceRecyclerView;
    LinearLayout emptyView;
    HouseSecurityDeviceListPresenter presenter;

    /**
     * Long room id from the arguments, compared with each event bean's communityRoomId so that
     * changes made in this tab are skipped. It stays 0 when there are no arguments.
     */
    long roomId;

    /**
     * Each value is stored under a fixed key that onCreate reads back. bindId goes under
     * "communityRoomId" as a long, while roomId is a separate string. selectedList must be an
     * ArrayList at runtime, or null, because the raw cast fails otherwise.
     */
    public static HouseSecurityDeviceListFragment newInstance(long bindId,
                                                              String projectId,
                                                              String roomId,
                                                              String defenceAreaId,
                                                              List<CommunitySecurityDeviceBean> selectedList) {
        HouseSecurityDeviceListFragment fragment = new HouseSecurityDeviceListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("communityRoomId", bindId);
        bundle.putString("project_id", projectId);
        bundle.putString("room_id", roomId);
        bundle.putString("defenceZoneConfigId", defenceAreaId);
        bundle.putParcelableArrayList("selected", (ArrayList) selectedList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before the arguments are read. The view is attached even without
        // arguments, in which case no location or selection is set and roomId stays 0.
        presenter = new HouseSecurityDeviceListPresenter(getContext());
        Bundle bundle = getArguments();
        if(bundle != null) {
            roomId = bundle.getLong("communityRoomId");
            String projectId = bundle.getString("project_id");
            // This local String shadows the long field, so the next lines reach the field as
            // this.roomId.
            String roomId = bundle.getString("room_id");
            String defenceAreaId = bundle.getString("defenceZoneConfigId");
            ArrayList<CommunitySecurityDeviceBean> selectedList = bundle.getParcelableArrayList("selected");
            presenter.setLocation(projectId, roomId, defenceAreaId);
            presenter.setRoomId(this.roomId);
            presenter.setSelectedDevices(selectedList);
        }
        presenter.setDeviceListView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.secrity_fragment_device_list, null);
        deviceRecyclerView = (RecyclerView) root.findViewById(R.id.rv_device_list);
        emptyView = (LinearLayout) root.findViewById(R.id.ll_alarm_empty);
        // The adapter and views must exist before loadDevices, because its results arrive in
        // showDeviceList or onError, and both of those use them.
        initRecyclerView();
        presenter.loadDevices();
        // This registration pairs with the unregister call in onDestroy. While registered, device
        // events reach onEvent.
        TuyaSdk.getEventBus().register(this);
        return root;
    }


    @Override
    public void onClick(View v) {
        // Only reports the click to the tracker.
        ViewTrackerAgent.onClick(v);
    }

    private void initRecyclerView() {
        adapter = new HouseSecurityDefenceDeviceAdapter(getActivity());
        deviceRecyclerView.setAdapter(adapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A vertical list that is not reversed, with the spacing decoration added once when the
        // view is created.
        deviceRecyclerView.addItemDecoration(new SpacingItemDecoration2(0, 0, false));
    }

    @Override
    public void showDeviceList(List<HouseSecurityDefenceDeviceItemBean> itemBeans) {
        LoadingDialogUtils.hideLoading();
        // A null or empty list shows the empty view and leaves the adapter's earlier items in
        // place.
        if ( itemBeans!= null && itemBeans.size() > 0) {
            adapter.setItems(itemBeans);
            emptyView.setVisibility(View.GONE);
            deviceRecyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            deviceRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // Any failure shows the empty view. The error code and message are not shown.
        LoadingDialogUtils.hideLoading();
        emptyView.setVisibility(View.VISIBLE);
        deviceRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    /**
     * Replaces only the first item with the same deviceId and hands the list back to the adapter.
     * The bean's deviceId must be non-null. Events that arrive before any items are loaded are
     * dropped. A bean carries the room id of the tab it was tapped in, so that tab skips it and
     * the other tabs showing the same device take the change.
     */
    @Override
    public void onEvent(HouseSecurityDefenceDeviceItemBean bean) {
        if (adapter == null || adapter.getItems() == null || bean.communityRoomId == roomId) {
            return;
        }
        List<HouseSecurityDefenceDeviceItemBean> items = adapter.getItems();
        for (int i=0; i< items.size(); i++) {
            HouseSecurityDefenceDeviceItemBean item = items.get(i);
            if (bean.deviceId.equals(item.deviceId)) {
                items.set(i, bean);
                adapter.setItems(items);
                break;
            }
        }
    }

    @Override
    public String getPageName() {
        // A fixed page name that does not depend on arguments.
        return "HouseSecurityDeviceListFragment";
    }
}
