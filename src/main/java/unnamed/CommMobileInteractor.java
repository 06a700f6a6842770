/*
 * Use-case layer for loading contact data: it holds a repository given at construction and passes
 * each query to it unchanged, with the same ids and callback, so results arrive however that
 * repository delivers them.
 */
package unnamed;

import com.tuya.smart.community.mobile.domain.bean.CommMobileData;
import com.tuya.smart.community.mobile.domain.callback.ICommunityCommMobileResultCallback;
import com.tuya.smart.community.mobile.domain.repository.CommMobileRepository;

public class CommMobileInteractor extends CommMobileInteractorBase {
    private CommMobileRepository repository;

    public CommMobileInteractor(CommMobileRepository repo) {
        this.repository = repo;
    }

    /**
     * 获取通讯录数据
     */
    public void queryCommMobile(String projectId, String homeId, ICommunityCommMobileResultCallback<CommMobileData> iCommunityCommMobileResultCallback) {
        repository.loadCommData(projectId, homeId, iCommunityCommMobileResultCallback);
    }
}
