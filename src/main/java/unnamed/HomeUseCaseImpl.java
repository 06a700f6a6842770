/*
 * Loads a house's security summary by forwarding key and gid to a HouseSecurityRepository owned by
 * each instance, and the TuyaCommunitySecurityBean result arrives through the callback.
 * cancelRequests destroys that repository.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityHomeUseCase;

public class HomeUseCaseImpl implements IHouseSecurityHomeUseCase {

    private HouseSecurityRepository api;

    public HomeUseCaseImpl() {
        api = new HouseSecurityRepository();
    }

    public static IHouseSecurityHomeUseCase create() {
        return new HomeUseCaseImpl();
    }

    @Override
    public void getSecurityHome(final String key, final String gid, final ICommunityHouseSecurityResultCallback<TuyaCommunitySecurityBean> callback) {
        // Nothing is mapped here; the raw SDK bean reaches the callback without passing through
        // SecurityBeanMapper.toHomeBean.
        api.loadSecurityInfo(key, gid, callback);
    }

    @Override
    public void cancelRequests() {
        if (api != null) {
            api.destroy();
        }
    }
}
