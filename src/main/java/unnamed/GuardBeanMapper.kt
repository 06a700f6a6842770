/*
 * Converts family-guard data beans into domain objects, namely guard members and notification
 * records. The list methods pass each element, in order, through the single-item methods and
 * return a new ArrayList, so an empty input gives an empty list. Member conversion also turns two
 * boolean config flags into a list of notify types.
 */
package unnamed

import com.tuya.community.familyguard.data.bean.TuyaCommunityFamilyGuardInfoBean
import com.tuya.community.familyguard.data.bean.TuyaCommunityFamilyGuardNotifyRecordBean
import com.tuya.community.familyguard.domain.GuardMember
import com.tuya.community.familyguard.domain.GuardNotifyRecord

class GuardBeanMapper {
    fun toGuardMember(bean: TuyaCommunityFamilyGuardInfoBean): GuardMember {
        // The flags are checked independently, so the list can hold no type, one type or both,
        // with leave-home first when both are set.
        val notifyTypes = ArrayList<GuardNotifyType>()
        if (bean.isLeaveHomeConfig) {
            notifyTypes.add(GuardNotifyType.LEAVE_HOME_NOTIFY)
        }
        if (bean.isNoLeftHomeConfig) {
            notifyTypes.add(GuardNotifyType.LONG_TIME_STAY_HOME_NOTIFY)
        }
        // The arguments are positional, so their order must match the GuardMember constructor's
        // parameter order.
        return GuardMember(
            bean.realName,
            bean.guardConfigId,
            bean.headPic,
            bean.roomUserTypeText,
            bean.guardedUserId,
            bean.guardedHouseholderId,
            bean.roomId,
            notifyTypes,
            bean.guardDuration,
            bean.sex
        )
    }

    fun toNotifyRecord(bean: TuyaCommunityFamilyGuardNotifyRecordBean): GuardNotifyRecord {
        return GuardNotifyRecord(
            bean.guardRecordId,
            bean.createTime,
            bean.message
        )
    }

    fun toGuardMembers(list: List<TuyaCommunityFamilyGuardInfoBean>): ArrayList<GuardMember> {
        val members = ArrayList<GuardMember>()
        for (bean in list) {
            members.add(toGuardMember(bean))
        }
        return members
    }

    fun toNotifyRecords(list: List<TuyaCommunityFamilyGuardNotifyRecordBean>): ArrayList<GuardNotifyRecord> {
        val records = ArrayList<GuardNotifyRecord>()
        for (bean in list) {
            records.add(toNotifyRecord(bean))
        }
        return records
    }

}
