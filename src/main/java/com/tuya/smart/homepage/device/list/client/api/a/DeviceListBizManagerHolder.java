/*
 * Serves one shared manager for the whole process. Its family use case looks up the current home
 * through the family service on every call, so role, admin and id follow home switches. Its device
 * use case always returns the same data hub, which turns a home's devices and rooms into card and
 * room beans on updateHomeData and keeps them until the next successful call; before that both
 * lists are empty.
 */
package com.tuya.smart.homepage.device.list.client.api.a;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.device.list.api.util.UIBeanIdUtils;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.homepage.device.list.model.IUIDataHub;
import com.tuya.smart.homepage.device.list.usecase.ITuyaDeviceListBizManager;
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaDeviceListUseCase;
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaFamilyUseCase;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The device list's use cases (one set for the app): its cards made from the current home, and that home's role and id. */
public final class DeviceListBizManagerHolder {
    private static final ITuyaDeviceListBizManager INSTANCE = new Manager();

    private DeviceListBizManagerHolder() {
    }

    public static ITuyaDeviceListBizManager getInstance() {
        return INSTANCE;
    }

    private static final class Manager implements ITuyaDeviceListBizManager {
        private final DataHub dataHub = new DataHub();
        private final ITuyaDeviceListUseCase deviceUseCase = () -> dataHub;
        private final ITuyaFamilyUseCase familyUseCase = new FamilyUseCase();

        @Override
        public ITuyaDeviceListUseCase getDeviceListUseCase() {
            return deviceUseCase;
        }

        @Override
        public ITuyaFamilyUseCase getFamilyUseCase() {
            return familyUseCase;
        }
    }

    /**
     * Null when the family service isn't registered or gives no home; each caller maps null to a
     * default.
     */
    private static HomeBean currentHome() {
        AbsFamilyService service = com.tuya.smart.api.MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
        return service == null ? null : service.getCurrentHomeBean();
    }

    private static final class FamilyUseCase implements ITuyaFamilyUseCase {
        @Override
        public int getRole() {
            HomeBean home = currentHome();
            // -1 stands for no current home.
            return home == null ? -1 : home.getRole();
        }

        @Override
        public boolean isAdmin() {
            HomeBean home = currentHome();
            return home != null && home.isAdmin();
        }

        @Override
        public long getHomeId() {
            HomeBean home = currentHome();
            // 0 stands for no current home.
            return home == null ? 0 : home.getHomeId();
        }
    }

    /** A card for each device of the home and its rooms, as last taken. */
    private static final class DataHub implements IUIDataHub {
        /**
         * Each list is replaced whole through a volatile field, so other threads see it fully
         * built; the two are set one after the other, so a reader may briefly pair new cards with
         * old rooms.
         */
        private volatile List<HomeItemUIBean> items = Collections.emptyList();
        private volatile List<RoomUIBean> rooms = Collections.emptyList();

        @Override
        public List<HomeItemUIBean> getItemList() {
            return items;
        }

        @Override
        public List<RoomUIBean> getRoomList() {
            return rooms;
        }

        @Override
        public boolean updateHomeData(HomeBean homeBean, Runnable done) {
            // A null home or device list leaves both lists as they were, skips done and returns
            // false.
            if (homeBean == null || homeBean.getDeviceList() == null) {
                return false;
            }
            List<HomeItemUIBean> cards = new ArrayList<>();
            for (DeviceBean device : homeBean.getDeviceList()) {
                HomeItemUIBean card = new HomeItemUIBean();
                card.setId(UIBeanIdUtils.toId(device.getDevId()));
                card.setTitle(device.getName());
                card.setIconUrl(device.getIconUrl());
                // Boolean.TRUE.equals treats a null online flag as offline instead of failing.
                card.setOnline(Boolean.TRUE.equals(device.getIsOnline()));
                card.setShared(device.isShare);
                // No product bean gives a null category.
                card.setCategory(device.getProductBean() == null ? null : device.getProductBean().getCategory());
                cards.add(card);
            }
            List<RoomUIBean> roomBeans = new ArrayList<>();
            // A null room list yields an empty room list, while the cards still replace the old
            // ones.
            if (homeBean.getRooms() != null) {
                for (RoomBean room : homeBean.getRooms()) {
                    RoomUIBean roomBean = new RoomUIBean();
                    roomBean.setId(room.getRoomId());
                    roomBean.setName(room.getName());
                    roomBeans.add(roomBean);
                }
            }
            // Both lists are published only once fully built; a home with zero devices yields no
            // cards.
            items = cards;
            rooms = roomBeans;
            // done runs on the caller's thread after the swap, so it reads the new lists.
            if (done != null) {
                done.run();
            }
            return true;
        }
    }
}
