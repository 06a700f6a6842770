/*
 * Static helpers that turn visitor data from the community SDK beans into the app's own domain
 * beans, and map gender and resident type enums to the values the rest of the app uses. Each
 * object converter builds new beans and copies the source fields one by one. It throws
 * IllegalArgumentException when the top-level input is null. Conversion happens field by field, so
 * a field added to either side must be copied here by hand.
 */
package unnamed;

import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorInfoBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorReasonBean;
import com.tuya.community.android.visitor.bean.TuyaCommunityVisitorRecordListBean;
import com.tuya.community.visitor.domain.bean.VisitorInfoBean;
import com.tuya.community.visitor.domain.bean.VisitorReasonBean;
import com.tuya.community.visitor.domain.bean.VisitorRecordBean;
import com.tuya.community.visitor.domain.bean.VisitorRecordListBean;

import java.util.ArrayList;

public class VisitorConverter {
    /**
     * Male gives 1 and Female gives 2; any other value, including null, gives 0.
     */
    public static int toGenderCode(VisitorGender gender) {
        return gender == VisitorGender.Male ? 1 : gender == VisitorGender.Female ? 2 : 0;
    }

    /**
     * Only Estate maps to the Estate role; every other value, including null, becomes Owner.
     */
    public static CommunityRoleType toCommunityRoleType(ResidentType type) {
        return type == ResidentType.Estate ? CommunityRoleType.Estate : CommunityRoleType.Owner;
    }

    public static VisitorInfoBean toVisitorInfo(TuyaCommunityVisitorInfoBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        VisitorInfoBean ret = new VisitorInfoBean();

        ret.setVisitorId(bean.getVisitorId());
        ret.setVisitorName(bean.getVisitorName());
        ret.setVisitorPhone(bean.getVisitorPhone());
        // Sex arrives as a String and is parsed. A null or non-numeric value throws
        // NumberFormatException, so this method can fail even for a non-null bean.
        ret.setSex(Integer.parseInt(bean.getSex()));
        ret.setVisitorReason(bean.getVisitorReason());
        ret.setVisitorAddressId(bean.getVisitorAddressId());
        ret.setVisitorAddress(bean.getVisitorAddress());
        ret.setVisitorTime(bean.getVisitorTime());
        ret.setVisitorStatus(bean.getVisitorStatus());
        ret.setVisitorFrom(bean.getVisitorFrom());
        ret.setHasCar(bean.getHasCar());
        ret.setCarNum(bean.getCarNum());
        ret.setVisitorFace(bean.getVisitorFace());
        ret.setStartTime(bean.getStartTime());
        ret.setEndTime(bean.getEndTime());
        ret.setIntervieweeName(bean.getIntervieweeName());
        ret.setIntervieweePhone(bean.getIntervieweePhone());
        ret.setVisitorCapabilityList(bean.getVisitorCapabilityList());
        return ret;
    }

    /**
     * A null list throws, and an empty list yields an empty result. A null element would throw
     * NullPointerException at its first getter call.
     */
    public static ArrayList<VisitorReasonBean> toVisitorReasons(ArrayList<TuyaCommunityVisitorReasonBean> arrayList) {
        if (arrayList == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        ArrayList<VisitorReasonBean> ret = new ArrayList<>();
        TuyaCommunityVisitorReasonBean bean;
        VisitorReasonBean visitorReasonBean ;
        // The index loop keeps the output in the same order as the input. For example, reasons [A,
        // B] become [A', B'].
        for (int i=0; i < arrayList.size(); i++) {
            bean = arrayList.get(i);

            visitorReasonBean = new VisitorReasonBean();
            visitorReasonBean.setVisitorReasonId(bean.getVisitorReasonId());
            visitorReasonBean.setVisitorReason(bean.getVisitorReason());
            visitorReasonBean.setRemark(bean.getRemark());
            visitorReasonBean.setTimeLimitType(bean.getTimeLimitType());
            visitorReasonBean.setTimeLimitValue(bean.getTimeLimitValue());
            ret.add(visitorReasonBean);
        }

        return ret;
    }

    public static VisitorRecordListBean toVisitorRecordList(TuyaCommunityVisitorRecordListBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        VisitorRecordListBean ret = new VisitorRecordListBean();
        ArrayList<VisitorRecordBean> visitorList = new ArrayList<>();
        // Missing or empty data leaves visitorList empty, but it is still set on the result, so
        // callers get a non-null list either way.
        if (bean.getData() != null && bean.getData().size() > 0) {
            for (TuyaCommunityVisitorBean visitor : bean.getData()) {
                VisitorRecordBean record = new VisitorRecordBean();
                record.setVisitorId(visitor.getVisitorId());
                record.setVisitorName(visitor.getVisitorName());
                record.setPhone(visitor.getPhone());
                // Unlike toVisitorInfo, sex is copied here without parsing, so the getter and
                // setter must share a type.
                record.setSex(visitor.getSex());
                record.setVisitorReason(visitor.getVisitorReason());
                record.setVisitorAddress(visitor.getVisitorAddress());
                record.setIntervieweeName(visitor.getIntervieweeName());
                record.setIntervieweePhone(visitor.getIntervieweePhone());
                record.setVisitorStatus(visitor.getVisitorStatus());
                record.setVisitorStatusStr(visitor.getVisitorStatusStr());
                record.setVisitorFrom(visitor.getVisitorFrom());
                record.setVisitorFromStr(visitor.getVisitorFromStr());
                record.setApplyTime(visitor.getApplyTime());
                record.setStartTime(visitor.getStartTime());
                record.setEndTime(visitor.getEndTime());
                record.setCarNum(visitor.getCarNum());

                visitorList.add(record);
            }
        }

        // Only the converted visitor list is set on the result; no other property of the source
        // list bean is carried over.
        ret.setData(visitorList);

        return ret;
    }
}
