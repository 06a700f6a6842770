/*
 * Turns SDK home and member data into the community beans the rest of the module uses. Plain
 * fields are copied one to one, and raw integer codes are mapped onto the AuditStatus, DealState,
 * Role, Sex, ApplySource and AuditInfo enums. The three static methods share no state and can be
 * called in any order, and each returns null when given null. A code that matches no checked value
 * falls into a fixed default branch. An unrecognised code therefore never fails; depending on the
 * field, it quietly becomes Failure, Reject, Unknown or AppInvitation.
 */
package unnamed;

import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeResponseBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberResponseBean;
import com.tuya.community.android.home.bean.TuyaCommunityRoomBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 转换数据
 */
public class BeanConverter {

    /**
     * Builds a new community home bean from a HomeBean. Rooms are rebuilt as new room beans, and
     * the house id is taken from the source's space-tree id.
     */
    public static TuyaCommunityHomeBean convertHomeBean(HomeBean homeBean) {
        TuyaCommunityHomeBean tuyaCommunityHomeBean = null;
        if (homeBean != null) {
            tuyaCommunityHomeBean = new TuyaCommunityHomeBean();
            // A null name becomes an empty string here, so callers of this path get a non-null
            // name; convertHomeResponse has no such default.
            tuyaCommunityHomeBean.setName(homeBean.getName() != null ? homeBean.getName() : "");
            // Audit codes are compared with enum ordinals, so reordering the AuditStatus constants
            // changes the mapping. A code equal to no checked ordinal, for example -1, can never
            // match an ordinal and ends in the Failure branch.
            if (homeBean.getAuditStatus() == AuditStatus.Pending.ordinal()) {
                tuyaCommunityHomeBean.setAuditStatus(AuditStatus.Pending);
            } else if (homeBean.getAuditStatus() == AuditStatus.Pass.ordinal()) {
                tuyaCommunityHomeBean.setAuditStatus(AuditStatus.Pass);
            } else if (homeBean.getAuditStatus() == AuditStatus.MovedOut.ordinal()){
                tuyaCommunityHomeBean.setAuditStatus(AuditStatus.MovedOut);
            } else {
                tuyaCommunityHomeBean.setAuditStatus(AuditStatus.Failure);
            }
            tuyaCommunityHomeBean.setBackgroundUrl(homeBean.getBackground());
            tuyaCommunityHomeBean.setCommunityId(homeBean.getCommunityId());
            tuyaCommunityHomeBean.setCommunityName(homeBean.getCommunityName());
            tuyaCommunityHomeBean.setGeoName(homeBean.getGeoName());
            tuyaCommunityHomeBean.setGuestHouse(homeBean.isGuestHouse());
            tuyaCommunityHomeBean.setHomeId(homeBean.getHomeId());
            // The deal state is read from getHomeStatus and compared with DealState ordinals. Only
            // the Pending and Accept ordinals are recognised; every other value is treated as
            // Reject.
            if (homeBean.getHomeStatus() == DealState.Pending.ordinal()) {
                tuyaCommunityHomeBean.setDealStatus(DealState.Pending);
            } else if (homeBean.getHomeStatus() == DealState.Accept.ordinal()) {
                tuyaCommunityHomeBean.setDealStatus(DealState.Accept);
            } else {
                tuyaCommunityHomeBean.setDealStatus(DealState.Reject);
            }
            tuyaCommunityHomeBean.setHouseAddress(homeBean.getHouseAddress());
            tuyaCommunityHomeBean.setHouseName(homeBean.getHouseName());
            tuyaCommunityHomeBean.setLatitude(homeBean.getLat());
            tuyaCommunityHomeBean.setLongitude(homeBean.getLon());
            tuyaCommunityHomeBean.setProjectId(homeBean.getProjectId());
            // Roles are compared through getValue() rather than ordinal, so the values declared on
            // the Role constants decide the match, not their order. A code that matches none of
            // the four yields Role.Unknown.
            if (homeBean.getRole() == Role.Custom.getValue()) {
                tuyaCommunityHomeBean.setRole(Role.Custom);
            } else if (homeBean.getRole() == Role.Admin.getValue()) {
                tuyaCommunityHomeBean.setRole(Role.Admin);
            } else if (homeBean.getRole() == Role.Member.getValue()) {
                tuyaCommunityHomeBean.setRole(Role.Member);
            } else if (homeBean.getRole() == Role.Owner.getValue()) {
                tuyaCommunityHomeBean.setRole(Role.Owner);
            } else {
                tuyaCommunityHomeBean.setRole(Role.Unknown);
            }
            // The community house id is filled from the space-tree id of the source home.
            tuyaCommunityHomeBean.setHouseId(homeBean.getSpaceTreeId());
            // Rooms are set only when the source list is non-null and non-empty. Otherwise
            // setRooms is never called, and the new bean keeps whatever rooms value it starts
            // with.
            if (homeBean.getRooms() != null && homeBean.getRooms().size() > 0) {
                List<TuyaCommunityRoomBean> rooms = new ArrayList<>();
                // Each source room yields one new room bean with display order, name and room id
                // copied, in source order; three source rooms give a list of three beans.
                for (int i = 0; i < homeBean.getRooms().size(); i++) {
                    TuyaCommunityRoomBean roomBean = new TuyaCommunityRoomBean();
                    roomBean.setDisplayOrder(homeBean.getRooms().get(i).getDisplayOrder());
                    roomBean.setName(homeBean.getRooms().get(i).getName());
                    roomBean.setRoomId(homeBean.getRooms().get(i).getRoomId());
                    rooms.add(roomBean);
                }
                tuyaCommunityHomeBean.setRooms(rooms);
            }
            tuyaCommunityHomeBean.setUserTypeName(homeBean.getUserTypeName());
        }
        return tuyaCommunityHomeBean;
    }


    /**
     * Copies a member response into a new member bean. Identity, contact and upload fields pass
     * through unchanged, nulls included; only the coded fields go through the mappings below.
     */
    public static TuyaCommunityMemberBean convertMemberResponse(TuyaCommunityMemberResponseBean response) {
        TuyaCommunityMemberBean member = null;
        if (response != null) {
            member = new TuyaCommunityMemberBean();
            member.setMemberId(response.getMemberId());
            member.setHeadPic(response.getHeadPic());
            member.setNickName(response.getNickName());
            member.setAccount(response.getAccount());
            member.setRoomUserId(response.getRoomUserId());
            member.setHomeId(response.getHomeId());
            member.setUserTypeName(response.getUserTypeName());
            member.setUserTypeCode(response.getUserTypeCode());
            member.setCountryCode(response.getCountryCode());
            member.setActiveStatus(response.isActiveStatus());
            member.setUpload(response.isUpload());
            member.setUploaded(response.isUploaded());
            member.setMobile(response.getMobile());
            member.setUid(response.getUid());
            // Sex is matched by ordinal, and any other code, such as -1, becomes Sex.Unknown.
            if (response.getSex() == Sex.Female.ordinal()) {
                member.setSex(Sex.Female);
            } else if (response.getSex() == Sex.Male.ordinal()) {
                member.setSex(Sex.Male);
            } else {
                member.setSex(Sex.Unknown);
            }
            // ApplySource is matched through getValue(). AppInvitation is never compared directly;
            // it is the fallback for every unmatched code, so unknown sources also end up as
            // AppInvitation.
            if (response.getApplySource() == ApplySource.WebInput.getValue()) {
                member.setApplySource(ApplySource.WebInput);
            } else if (response.getApplySource() == ApplySource.AppApply.getValue()) {
                member.setApplySource(ApplySource.AppApply);
            } else if (response.getApplySource() == ApplySource.DingTalk.getValue()) {
                member.setApplySource(ApplySource.DingTalk);
            } else if (response.getApplySource() == ApplySource.WeChatOfficialAccount.getValue()) {
                member.setApplySource(ApplySource.WeChatOfficialAccount);
            } else {
                member.setApplySource(ApplySource.AppInvitation);
            }
            // Same ordinal rule as in convertHomeBean: only the Pending and Accept ordinals are
            // recognised, and everything else maps to Reject.
            if (response.getDealStatus() == DealState.Pending.ordinal()) {
                member.setDealStatus(DealState.Pending);
            } else if (response.getDealStatus() == DealState.Accept.ordinal()) {
                member.setDealStatus(DealState.Accept);
            } else {
                member.setDealStatus(DealState.Reject);
            }
            // Member audit codes use AuditInfo ordinals with Failure as the fallback. This is a
            // different enum from the AuditStatus used for homes, and it has no moved-out branch.
            if (response.getAudit() == AuditInfo.Pending.ordinal()) {
                member.setAudit(AuditInfo.Pending);
            } else if (response.getAudit() == AuditInfo.Pass.ordinal()) {
                member.setAudit(AuditInfo.Pass);
            } else {
                member.setAudit(AuditInfo.Failure);
            }
            if (response.getRole() == Role.Custom.getValue()) {
                member.setRole(Role.Custom);
            } else if (response.getRole() == Role.Admin.getValue()) {
                member.setRole(Role.Admin);
            } else if (response.getRole() == Role.Member.getValue()) {
                member.setRole(Role.Member);
            } else if (response.getRole() == Role.Owner.getValue()) {
                member.setRole(Role.Owner);
            } else {
                member.setRole(Role.Unknown);
            }
        }
        return member;
    }

    /**
     * Builds a home bean from a community home response. Unlike convertHomeBean, it also fills
     * member count, room user id, display order, nickname and property company name, and it keeps
     * a null name as null.
     */
    public static TuyaCommunityHomeBean convertHomeResponse(TuyaCommunityHomeResponseBean response) {
        TuyaCommunityHomeBean tuyaHomeDeliveryInfo = null;
        if (response != null) {
            tuyaHomeDeliveryInfo = new TuyaCommunityHomeBean();
            tuyaHomeDeliveryInfo.setProjectId(response.getProjectId());
            tuyaHomeDeliveryInfo.setCommunityName(response.getCommunityName());
            tuyaHomeDeliveryInfo.setCommunityId(response.getCommunityId());
            tuyaHomeDeliveryInfo.setHouseAddress(response.getHouseAddress());
            tuyaHomeDeliveryInfo.setHouseId(response.getHouseId());
            tuyaHomeDeliveryInfo.setHouseName(response.getHouseName());
            tuyaHomeDeliveryInfo.setGuestHouse(response.isGuestHouse());
            tuyaHomeDeliveryInfo.setUserTypeName(response.getUserTypeName());
            tuyaHomeDeliveryInfo.setMemberNum(response.getMemberNum());
            tuyaHomeDeliveryInfo.setRoomUserId(response.getRoomUserId());
            tuyaHomeDeliveryInfo.setHomeId(response.getHomeId());
            tuyaHomeDeliveryInfo.setName(response.getName());
            tuyaHomeDeliveryInfo.setGeoName(response.getGeoName());
            tuyaHomeDeliveryInfo.setLatitude(response.getLatitude());
            tuyaHomeDeliveryInfo.setLongitude(response.getLongitude());
            tuyaHomeDeliveryInfo.setBackgroundUrl(response.getBackgroundUrl());
            tuyaHomeDeliveryInfo.setDisplayOrder(response.getDisplayOrder());
            tuyaHomeDeliveryInfo.setNickName(response.getNickName());
            tuyaHomeDeliveryInfo.setPropertyCompanyName(response.getPropertyCompanyName());
            // The response's room list is passed to setRooms as is, instead of being rebuilt room
            // by room as convertHomeBean does.
            tuyaHomeDeliveryInfo.setRooms(response.getRooms());
            // Deal state here is compared with the literal codes 1 and 2 rather than DealState
            // ordinals. A raw 1 gives Pending, 2 gives Accept, and 0, 3 or any other value gives
            // Reject.
            if (response.getDealStatus() == 1) {
                tuyaHomeDeliveryInfo.setDealStatus(DealState.Pending);
            } else if (response.getDealStatus() == 2) {
                tuyaHomeDeliveryInfo.setDealStatus(DealState.Accept);
            } else {
                tuyaHomeDeliveryInfo.setDealStatus(DealState.Reject);
            }
            if (response.getRole() == Role.Custom.getValue()) {
                tuyaHomeDeliveryInfo.setRole(Role.Custom);
            } else if (response.getRole() == Role.Admin.getValue()) {
                tuyaHomeDeliveryInfo.setRole(Role.Admin);
            } else if (response.getRole() == Role.Member.getValue()) {
                tuyaHomeDeliveryInfo.setRole(Role.Member);
            } else if (response.getRole() == Role.Owner.getValue()) {
                tuyaHomeDeliveryInfo.setRole(Role.Owner);
            } else {
                tuyaHomeDeliveryInfo.setRole(Role.Unknown);
            }
            // Audit status follows the same ordinal mapping as convertHomeBean, with Failure as
            // the fallback.
            if (response.getAuditStatus() == AuditStatus.Pending.ordinal()) {
                tuyaHomeDeliveryInfo.setAuditStatus(AuditStatus.Pending);
            } else if (response.getAuditStatus() == AuditStatus.Pass.ordinal()) {
                tuyaHomeDeliveryInfo.setAuditStatus(AuditStatus.Pass);
            } else if (response.getAuditStatus() == AuditStatus.MovedOut.ordinal()) {
                tuyaHomeDeliveryInfo.setAuditStatus(AuditStatus.MovedOut);
            } else {
                tuyaHomeDeliveryInfo.setAuditStatus(AuditStatus.Failure);
            }

        }
        return tuyaHomeDeliveryInfo;
    }
}
