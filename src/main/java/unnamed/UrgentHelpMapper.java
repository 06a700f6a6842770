/*
 * Converts urgent-help beans returned by the community SDK into the domain beans used by the rest
 * of the feature. toUrgentHelpConfig assembles a config from contacts and devices through
 * toContactInfos and toDeviceBeans, plus two switches, while toRecordList builds a paged record
 * list through toRecords. Each converter copies fields one to one into freshly created objects.
 * When the input is null or empty, each returns a new empty object or list instead of null, so
 * callers never need to null-check the result. The class holds no state.
 */
package unnamed;

import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpContactInfoBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDetailBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;
import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecord;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpMapper {

    public UrgentHelpConfig toUrgentHelpConfig(TuyaCommunityUrgentHelpConfigBean bean) {
        // A null bean gives a freshly constructed UrgentHelpConfig with nothing copied into it.
        if (bean == null) {
            return new UrgentHelpConfig();
        }
        UrgentHelpConfig urgentHelpConfig = new UrgentHelpConfig();
        // Null contact or device lists from the SDK become empty lists here, never null.
        List<ContactInfo> contactInfos = toContactInfos(bean.getContacts());
        urgentHelpConfig.setContactList(contactInfos);
        List<UrgentHelpDeviceBean> deviceBeans = toDeviceBeans(bean.getDevices());
        urgentHelpConfig.setDevices(deviceBeans);
        urgentHelpConfig.setShakeable(bean.isShakeable());
        urgentHelpConfig.setToneAllow(bean.isToneAllow());
        return urgentHelpConfig;
    }

    public List<ContactInfo> toContactInfos(List<TuyaCommunityUrgentHelpContactInfoBean> tuyaCommunityUrgentHelpContactInfoBeans) {
        List<ContactInfo> contactInfos = new ArrayList<>();
        if (tuyaCommunityUrgentHelpContactInfoBeans == null || tuyaCommunityUrgentHelpContactInfoBeans.isEmpty()) {
            return contactInfos;
        }
        // Output order matches input, and the SDK userId becomes the contact's id; a null element
        // throws NullPointerException on its first getter.
        for (int i = 0; i < tuyaCommunityUrgentHelpContactInfoBeans.size(); i++) {
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setId(tuyaCommunityUrgentHelpContactInfoBeans.get(i).getUserId());
            contactInfo.setName(tuyaCommunityUrgentHelpContactInfoBeans.get(i).getName());
            contactInfo.setPhone(tuyaCommunityUrgentHelpContactInfoBeans.get(i).getPhone());
            contactInfo.setRoleName(tuyaCommunityUrgentHelpContactInfoBeans.get(i).getRoleName());
            contactInfos.add(contactInfo);
        }
        return contactInfos;
    }

    public UrgentHelpRecordList toRecordList(TuyaCommunityUrgentHelpRecordBean bean) {
        if (bean == null) {
            return new UrgentHelpRecordList();
        }
        UrgentHelpRecordList urgentHelpRecordList = new UrgentHelpRecordList();
        // hasMore and newRecord are copied as they are; UrgentHelpDataMapper later exposes
        // newRecord as the page total.
        urgentHelpRecordList.setHasMore(bean.isHasMore());
        urgentHelpRecordList.setNewRecord(bean.getNewRecord());
        // The cast requires getData() to return an ArrayList; a null result passes the cast and
        // toRecords turns it into an empty list.
        urgentHelpRecordList.setList(toRecords((ArrayList<TuyaCommunityUrgentHelpDetailBean>) bean.getData()));
        return urgentHelpRecordList;
    }

    public List<UrgentHelpRecord> toRecords(ArrayList<TuyaCommunityUrgentHelpDetailBean> beans) {
        // Null or empty input gives an empty list; otherwise there is one record per bean, in
        // input order.
        if (beans == null) {
            return new ArrayList<>();
        }
        List<UrgentHelpRecord> urgentHelpRecordList = new ArrayList<>();
        if (beans == null || beans.isEmpty()) {
            return urgentHelpRecordList;
        }
        for (int i = 0; i < beans.size(); i++) {
            UrgentHelpRecord urgentHelpRecord = new UrgentHelpRecord();
            TuyaCommunityUrgentHelpDetailBean detailBean = beans.get(i);
            urgentHelpRecord.setMonthGroup(detailBean.getMonthGroup());
            urgentHelpRecord.setGmtCreateStr(detailBean.getGmtCreateStr());
            // The SDK's gmtCreate becomes the record's time, while gmtCreateStr and monthGroup are
            // copied into their own fields.
            urgentHelpRecord.setTime(detailBean.getGmtCreate());
            urgentHelpRecord.setAskType(detailBean.getAskType());
            // The SDK's name field is stored as the record's username.
            urgentHelpRecord.setUsername(detailBean.getName());
            urgentHelpRecord.setDeviceId(detailBean.getDeviceId());
            urgentHelpRecord.setPosition(detailBean.getPosition());
            urgentHelpRecord.setLatitude(detailBean.getLatitude());
            urgentHelpRecord.setLongitude(detailBean.getLongitude());
            urgentHelpRecord.setRecordId(detailBean.getRecordId());
            urgentHelpRecord.setPhone(detailBean.getPhone());
            urgentHelpRecord.setSex(detailBean.getSex());
            urgentHelpRecord.setTitle(detailBean.getTitle());
            urgentHelpRecord.setUserId(detailBean.getUserId());
            urgentHelpRecordList.add(urgentHelpRecord);
        }
        return urgentHelpRecordList;
    }


    public List<UrgentHelpDeviceBean> toDeviceBeans(List<TuyaCommunityUrgentHelpDeviceBean> tuyaCommunityUrgentHelpDeviceBeans) {
        List<UrgentHelpDeviceBean> urgentHelpDeviceBeanList = new ArrayList<>();
        if (tuyaCommunityUrgentHelpDeviceBeans == null || tuyaCommunityUrgentHelpDeviceBeans.isEmpty()) {
            return urgentHelpDeviceBeanList;
        }
        // Builds one device bean per input element, in order, copying id, name, icon and the
        // chosen flag.
        for (int i = 0; i < tuyaCommunityUrgentHelpDeviceBeans.size(); i++) {
            UrgentHelpDeviceBean urgentHelpDeviceBean = new UrgentHelpDeviceBean();
            urgentHelpDeviceBean.setDeviceId(tuyaCommunityUrgentHelpDeviceBeans.get(i).getDeviceId());
            urgentHelpDeviceBean.setDeviceName(tuyaCommunityUrgentHelpDeviceBeans.get(i).getDeviceName());
            urgentHelpDeviceBean.setDeviceIcon(tuyaCommunityUrgentHelpDeviceBeans.get(i).getDeviceIcon());
            urgentHelpDeviceBean.setChosen(tuyaCommunityUrgentHelpDeviceBeans.get(i).isChosen());
            urgentHelpDeviceBeanList.add(urgentHelpDeviceBean);
        }
        return urgentHelpDeviceBeanList;
    }
}
