/*
 * Copies community-SDK home records into the home SDK's HomeBean type, one output per input in the
 * same order, together with each home's rooms. A null input list yields an empty list. Enum fields
 * become integers, and each has a fixed default when the source value is null.
 */
package unnamed;

import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityRoomBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

public class HomeConverter {

    public static List<HomeBean> toHomeBeans(ArrayList<TuyaCommunityHomeBean> tuyaCommunityHomeBeans) {
        List<HomeBean> homes = new ArrayList<>();
        if (tuyaCommunityHomeBeans == null) {
            return homes;
        }
        for (int i = 0; i < tuyaCommunityHomeBeans.size(); i++) {
            TuyaCommunityHomeBean m = tuyaCommunityHomeBeans.get(i);
            HomeBean bean = new HomeBean();
            bean.setName(m.getName());
            // Audit status uses the enum's ordinal, so its numbers follow the declaration order;
            // null becomes 0.
            bean.setAuditStatus(m.getAuditStatus() == null ? 0 : m.getAuditStatus().ordinal());
            bean.setBackground(m.getBackgroundUrl());
            bean.setCommunityId(m.getCommunityId());
            bean.setCommunityName(m.getCommunityName());
            bean.setGeoName(m.getGeoName());
            bean.setGuestHouse(m.isGuestHouse());
            bean.setHomeId(m.getHomeId());
            // Deal status uses the enum's own value, and null maps to 2 rather than 0.
            bean.setHomeStatus(m.getDealStatus() == null ? 2 : m.getDealStatus().getValue());
            bean.setHouseAddress(m.getHouseAddress());
            bean.setHouseName(m.getHouseName());
            bean.setLat(m.getLatitude());
            bean.setLon(m.getLongitude());
            bean.setProjectId(m.getProjectId());
            // Role uses the enum's value, with 0 when it is null.
            bean.setRole(m.getRole() == null ? 0 : m.getRole().getValue());
            // The house id is stored as the space tree id.
            bean.setSpaceTreeId(m.getHouseId());

            List<TuyaCommunityRoomBean> rooms = m.getRooms();
            List<com.tuya.smart.home.sdk.bean.RoomBean> rs = new ArrayList<>();
            // A null room list still gives the home an empty, non-null room list; each room keeps
            // its id, name and display order.
            if (rooms != null) {
                for (TuyaCommunityRoomBean r : rooms) {
                    com.tuya.smart.home.sdk.bean.RoomBean roomBean = new com.tuya.smart.home.sdk.bean.RoomBean();
                    roomBean.setRoomId(r.getRoomId());
                    roomBean.setName(r.getName());
                    roomBean.setDisplayOrder(r.getDisplayOrder());
                    rs.add(roomBean);
                }
            }
            bean.setRooms(rs);
            bean.setUserTypeName(m.getUserTypeName());
            homes.add(bean);
        }
        return homes;
    }
}
