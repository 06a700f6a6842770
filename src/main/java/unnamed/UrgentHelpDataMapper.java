/*
 * Converts domain urgent-help beans into the view-side types UrgentHelpRecord2, UrgentHelpPage and
 * UrgentHelpMemberData. toRecordPage wraps a record list into a page and delegates its items to
 * toRecordItems. toMemberDataList filters house members down to approved ones that have a uid,
 * then calls toMemberData on each. Null or empty inputs produce new empty objects or lists rather
 * than null, and the class holds no state.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecord;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UrgentHelpDataMapper {


    public List<UrgentHelpRecord2> toRecordItems(List<UrgentHelpRecord> urgentHelpRecords){
        // A null list returns a fresh empty list; otherwise the output keeps input order, with one
        // UrgentHelpRecord2 per record.
        if (urgentHelpRecords == null) {
            return new ArrayList<>();
        }
        List<UrgentHelpRecord2> record2s = new ArrayList<>();
        if (urgentHelpRecords == null || urgentHelpRecords.isEmpty()) {
            return record2s;
        }
        for (int i = 0; i < urgentHelpRecords.size(); i++) {
            UrgentHelpRecord2 record2 = new UrgentHelpRecord2();
            UrgentHelpRecord urgentHelpRecord = urgentHelpRecords.get(i);
            record2.setType(urgentHelpRecord.getAskType());
            record2.setName(urgentHelpRecord.getUsername());
            record2.setDeviceName(urgentHelpRecord.getDeviceId());
            record2.setLocation(urgentHelpRecord.getPosition());
            record2.setRemark(urgentHelpRecord.getLatitude());
            record2.setDistrict(urgentHelpRecord.getLongitude());
            record2.setPhoneNumber(urgentHelpRecord.getPhone());
            record2.setLevel(urgentHelpRecord.getSex());
            record2.setOwnerId(urgentHelpRecord.getUserId());
            record2.setContactName(urgentHelpRecord.getRecordId());
            record2.setTimestamp(urgentHelpRecord.getTime());
            record2.setFamilyName(urgentHelpRecord.getMonthGroup());
            record2.setNote(urgentHelpRecord.getGmtCreateStr());
            record2.setId(urgentHelpRecord.getTitle());
            record2s.add(record2);
        }
        return record2s;
    }

    /**
     * 转换成功的列表
     */
    public List<UrgentHelpMemberData> toMemberDataList(List<HouseMember> members) {
        List<UrgentHelpMemberData> memberList = new ArrayList<>();
        if (members == null || members.size() == 0) {
            return memberList;
        }
        Iterator iterator = members.iterator();
        while (iterator.hasNext()) {
            HouseMember it = (HouseMember) iterator.next();
            //1：审核成功， 0:待审核  2：审核失败
            if (it.getHouseMemberAuditStatusEnum() == AuditStatus3.SUCCESS && it.getUid() != null && !TextUtils.isEmpty(it.getUid()) ) {
                memberList.add(toMemberData(it));
            }
        }
        return memberList;
    }

    /**
     * 家庭成员防腐对象
     *
     * @param member 家庭成员对象
     */
    public UrgentHelpMemberData toMemberData(HouseMember member) {
        // A null member yields an empty object; a non-null member must have a non-null role and
        // audit status, or the getValue or ordinal call below throws NullPointerException.
        if (member == null) {
            return new UrgentHelpMemberData();
        }
        UrgentHelpMemberData data = new UrgentHelpMemberData();
        data.setRemark(member.getUid());
        data.setNickName(member.getName());
        data.setAvatarUrl(member.getUserTypeCode());
        data.setEmail(member.getUserTypeName());
        // Role is sent as its integer code, so ADMIN becomes 1 and OWNER becomes 2.
        data.setRole(member.getRole().getValue());
        data.setHomeName(member.getRoomUserId());
        // Audit status is sent as its ordinal; every member arriving through toMemberDataList is
        // SUCCESS, so it gets 1.
        data.setMemberType(member.getHouseMemberAuditStatusEnum().ordinal());
        data.setUserName(member.getAvatarUrl());
        data.setJoinTime(member.getHomeId());
        data.setUpdateTime(member.getMemberId());
        data.setPhone(member.getAccount());
        data.setAddress(member.getCountryCode());
        data.setSelected(member.isActive());
        return data;
    }

    public UrgentHelpPage toRecordPage(UrgentHelpRecordList urgentHelpRecordList){
        // A null list yields an empty page; otherwise hasMore and the new-record count are copied
        // and the items are converted in order.
        if (urgentHelpRecordList == null) {
            return new UrgentHelpPage();
        }
        UrgentHelpPage urgentHelpPage = new UrgentHelpPage();
        urgentHelpPage.setHasMore(urgentHelpRecordList.isHasMore());
        urgentHelpPage.setTotal(urgentHelpRecordList.getNewRecord());
        urgentHelpPage.setItems(toRecordItems(urgentHelpRecordList.getList()));
        return urgentHelpPage;
    }
}
