/*
 * Converts announcement beans returned by the community property SDK into home-domain AnnounceBean
 * objects, copying only the id, title, create time and type name of each.
 */
package unnamed;

import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.smart.community.home.domain.bean.AnnounceBean;

import java.util.ArrayList;

public class AnnounceBeanMapper {

    public static ArrayList<AnnounceBean> toAnnounceBeans(ArrayList<CommAnnounceResponseBean> rawList) {
        // A null input list yields null rather than an empty list, while an empty input yields a
        // new empty list.
        if (rawList == null) return null;

        ArrayList<AnnounceBean> result = new ArrayList<>();
        for (CommAnnounceResponseBean item : rawList) {
            AnnounceBean bean = new AnnounceBean();
            bean.setAnnouncementId(item.getAnnouncementId());
            bean.setAnnouncementTitle(item.getAnnouncementTitle());
            bean.setCreateTime(item.getCreateTime());
            bean.setTypeName(item.getTypeName());

            result.add(bean);
        }
        return result;
    }
}
