/*
 * Hosts a fixed set of card providers and passes each fragment lifecycle step to them in list
 * order. The instance initializer appends the device list after the cards and creates the shared
 * device data source before any view exists. onCreateView then gives that source a pager host,
 * creates every provider, builds a list per card and a frame holding the pager for the device
 * list, and lets the providers load only after every part is in the map. The container callbacks
 * find a provider's part in that map to show, hide or rebind it.
 */
package com.tuya.smart.homepage.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tuya.community.smarthome.scene.ui.community.provider.CommunitySmartHomeSceneProvider;
import com.tuya.smart.device.list.DeviceListProvider;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;
import com.tuya.smart.homepage.common.block.inner.HomeDeviceClickBlock;
import com.tuya.smart.networktip.NetworkTipCardProvider;
import com.tuya.smart.tydpcore.bean.ExtParam;
import com.tuya.smart.tydpcore.container.base.IContainer;
import com.tuya.smart.tydpcore.datasource.AbstractCleanShareDataSource;
import com.tuya.smart.tydpcore.datasource.DataSourceCache;
import com.tuya.smart.tydpcore.datasource.DataSourceManager;
import com.tuya.smart.tydpcore.datasource.IDataSourceManager;
import com.tuya.smart.tydpcore.datasource.source.DeviceDataSourceType;
import com.tuya.smart.tydpcore.datasource.source.ViewPager2Host;
import com.tuya.smart.tydpcore.provider.base.BaseProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ServiceManager;

/**
 * The device home page: its card providers' parts (the network tip, the scene shortcuts) one under another, each in its own list that
 * the provider shows or hides, and under them the device list, which shows its rooms' pages in
 * the pager the page shares as its device data source.
 */
public class HomePageFragment extends Fragment implements IContainer {
    /**
     * Arrays.asList gives a fixed-size list, so the device list is appended to the providers copy
     * rather than here.
     */
    private final List<BaseProvider> cards = Arrays.<BaseProvider>asList(new NetworkTipCardProvider(),
            new CommunitySmartHomeSceneProvider());
    private final BaseProvider deviceList = new DeviceListProvider();
    /**
     * Cards first and the device list last: every lifecycle loop below follows this order.
     */
    private final List<BaseProvider> providers = new ArrayList<>(cards);
    /**
     * Each provider's view that the container toggles, filled in onCreateView and emptied in
     * onDestroyView, so show and hide do nothing outside that span.
     */
    private final Map<BaseProvider, View> parts = new HashMap<>();
    private final DeviceDataSourceType deviceDataSource = new DeviceDataSourceType();
    private final DataSourceCache dataSourceCache = new DataSourceCache();
    /**
     * Built on the same cache that the shared device source is created in below.
     */
    private final IDataSourceManager dataSourceManager = new DataSourceManager(dataSourceCache);

    {
        // Instance initializers run after the field initializers above, so providers and the cache
        // already exist here.
        providers.add(deviceList);
        dataSourceCache.createShareDataSource(deviceDataSource);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a device card's tap ("home_device_click") opens its panel while the page lives
        AbsHomeCommonLogicService logicService = ServiceManager.getInstance().getService(AbsHomeCommonLogicService.class.getName());
        // Without the common logic service, no tap handler is added.
        if (logicService != null) {
            logicService.addBlock(new HomeDeviceClickBlock(requireActivity(), this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager2Host host = new ViewPager2Host();
        host.setViewPager(new ViewPager2(requireContext()));
        // The pager host is attached to the shared source before any provider's onCreate runs.
        deviceDataSource.setHost(host);
        for (BaseProvider provider : providers) {
            provider.onCreate(getContext(), this, new ExtParam(null));
        }
        for (BaseProvider provider : cards) {
            RecyclerView part = new RecyclerView(requireContext());
            part.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView.Adapter<?> adapter = provider.getAdapter();
            part.setAdapter(adapter);
            // The same adapter the list shows is handed back to the provider; refreshProvider
            // hands it back again later.
            provider.setAdapter(adapter);
            parts.put(provider, part);
            // WRAP_CONTENT lets each card list take only its own height.
            root.addView(part, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout pagerParent = new FrameLayout(requireContext());
        pagerParent.addView(host.getViewPager(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parts.put(deviceList, pagerParent);
        // Height 0 with weight 1 gives the pager all the height the card lists leave.
        root.addView(pagerParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Loading starts only after every part is in the map, so a provider that asks to be shown
        // or hidden while loading finds its view.
        for (BaseProvider provider : providers) {
            provider.onViewCreated();
            provider.loadData();
        }
        return root;
    }

    /**
     * Each step goes to super first, then to the providers in list order.
     */
    @Override
    public void onStart() {
        super.onStart();
        for (BaseProvider provider : providers) {
            provider.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BaseProvider provider : providers) {
            provider.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BaseProvider provider : providers) {
            provider.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (BaseProvider provider : providers) {
            provider.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Providers are destroyed with the view, not the fragment, and onCreateView creates the
        // same objects again; clearing parts turns later show and hide calls into no-ops.
        for (BaseProvider provider : providers) {
            provider.onDestroy();
        }
        parts.clear();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showProvider(@NonNull BaseProvider provider) {
        setVisible(provider, View.VISIBLE);
    }

    @Override
    public void hideProvider(@NonNull BaseProvider provider) {
        setVisible(provider, View.GONE);
    }

    @Override
    public void refreshProvider(@NonNull BaseProvider provider) {
        // Only the card parts are RecyclerViews, so for the device list's frame, or a provider
        // with no part, nothing happens.
        View part = parts.get(provider);
        if (part instanceof RecyclerView && ((RecyclerView) part).getAdapter() != null) {
            provider.setAdapter(((RecyclerView) part).getAdapter());
        }
    }

    private void setVisible(BaseProvider provider, int visibility) {
        // A provider with no part, as before onCreateView or after onDestroyView, is skipped.
        View part = parts.get(provider);
        if (part != null) {
            part.setVisibility(visibility);
        }
    }

    @Override
    public void notifyProviderLoaded(@NonNull BaseProvider provider) {
    }

    @Override
    public void onProviderReady(@NonNull BaseProvider provider) {
        // Readiness is passed on as loaded, which this class leaves empty.
        notifyProviderLoaded(provider);
    }

    @Override
    public IDataSourceManager getDataSourceManager() {
        return dataSourceManager;
    }
}
