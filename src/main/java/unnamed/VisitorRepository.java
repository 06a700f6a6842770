/*
 * Each visitor request goes straight to the VisitorDataSource given at construction, with the same
 * arguments and callback and no caching or checks. Results and errors reach the caller only
 * through the callback.
 */
package unnamed;

import com.tuya.community.visitor.bean.VisitorInfoBean;
import com.tuya.community.visitor.data.VisitorDataSource;
import com.tuya.community.visitor.domain.bean.VisitorReasonBean;
import com.tuya.community.visitor.domain.callback.ICommunityVisitorResultCallback;

import java.util.ArrayList;

/** The visitor form's repository: it hands each request to its data source. */
public class VisitorRepository {
    private final VisitorDataSource dataSource;

    /**
     * The data source stays fixed for the repository's life. If it is null, every call fails with
     * a NullPointerException.
     */
    public VisitorRepository(VisitorDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void fetchVisitorInfo(String visitorId, String houseId, ICommunityVisitorResultCallback<VisitorInfoBean> callback) {
        dataSource.getVisitorInfo(visitorId, houseId, callback);
    }

    public void deleteVisitor(String visitorId, String houseId, ICommunityVisitorResultCallback<Boolean> callback) {
        dataSource.deleteVisitor(visitorId, houseId, callback);
    }

    public void getVisitReasons(String communityId, ICommunityVisitorResultCallback<ArrayList<VisitorReasonBean>> callback) {
        dataSource.getVisitReasons(communityId, callback);
    }

    public void checkVisitorPermission(String communityId, ICommunityVisitorResultCallback<Boolean> callback) {
        dataSource.checkVisitorPermission(communityId, callback);
    }

    /**
     * The whole request, as the form filled it, goes on unchanged, and the callback gets a String
     * back.
     */
    public void applyPassport(VisitorPassportRequest visitor, ICommunityVisitorResultCallback<String> callback) {
        dataSource.applyPassport(visitor, callback);
    }
}
