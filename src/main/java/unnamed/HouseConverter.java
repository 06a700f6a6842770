/*
 * Converts community home beans from the SDK into House domain objects, one at a time or as a
 * list. toHouseList hands each element to toHouse, which copies the bean's fields, maps its audit
 * state onto MoveRecordStatus and fills the head picture from the signed-in community user.
 * Because that picture comes from the SDK user and not the bean, every House built in one call
 * gets the same picture, and a user must be available when converting.
 */
package unnamed;

import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.management.domain.House;
import com.tuya.community.sdk.android.TuyaCommunitySDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HouseConverter {

    public House toHouse(TuyaCommunityHomeBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        House house = new House();
        house.setProjectId(bean.getProjectId());
        house.setCommunityName(bean.getCommunityName());
        house.setCommunityId(bean.getCommunityId());
        house.setHouseAddress(bean.getHouseAddress());
        house.setHomeId(bean.getHomeId());
        house.setHouseId(bean.getHouseId());
        house.setUserTypeName(bean.getUserTypeName());
        // Failure becomes FAILED, Pending PENDING, MovedOut MOVE_OUT and Pass MOVE_IN; any other
        // audit value stores a null status, and a null audit state leaves the status unset.
        if (bean.getAuditStatus() != null) {
            MoveRecordStatus status = null;
            switch (bean.getAuditStatus()) {
                case Failure:
                    status = MoveRecordStatus.FAILED;
                    break;
                case Pending:
                    status = MoveRecordStatus.PENDING;
                    break;
                case MovedOut:
                    status = MoveRecordStatus.MOVE_OUT;
                    break;
                case Pass:
                    status = MoveRecordStatus.MOVE_IN;
                    break;
            }
            house.setStatus(status);
        }
        house.setGuestHouse(bean.isGuestHouse());
        house.setMemberNum(bean.getMemberNum());
        house.setRoomUserId(bean.getRoomUserId());
        house.setHeadPic(TuyaCommunitySDK.getCommunityUserInstance().getUser().getHeadPic());
        return house;
    }

    public List<House> toHouseList(List<TuyaCommunityHomeBean> data) {
        List<House> list;
        // Null or empty input returns an immutable empty list, so callers must not add to it; a
        // null element inside a non-empty list makes toHouse throw.
        if (data == null || data.isEmpty()) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList<>();
            for (TuyaCommunityHomeBean bean : data) {
                House house = toHouse(bean);
                list.add(house);
            }
        }
        return list;
    }

}
