/*
 * Holds a screen's contact data as LiveData: it builds its own repository and interactor chain,
 * and the first getCommMobileLiveData call starts the one network load that fills the shared
 * result.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.tuya.smart.community.mobile.domain.bean.CommMobileData;
import com.tuya.smart.community.mobile.domain.callback.ICommunityCommMobileResultCallback;

public class CommMobileViewModel extends BaseViewModel {
    private final CommMobileInteractor useCase;
    private SettableLiveData<CommMobileData> result;//通讯录数据

    public CommMobileViewModel(Application application) {
        super(application);
        CommMobileRepositoryImpl repository =
                new CommMobileRepositoryImpl();
        useCase = new CommMobileInteractor(repository);
    }

    /**
     * Only the first call's projectId and homeId are used; later calls return the same LiveData
     * without reloading, even when they pass other ids. The LiveData is created before the load
     * starts so the callback always has a target to update.
     */
    public LiveData<CommMobileData> getCommMobileLiveData(String projectId, String homeId) {
        if (result == null) {
            result = new SettableLiveData<>();
            loadCommMobile(projectId, homeId);
        }
        return result;
    }

    private void loadCommMobile(String projectId, String homeId) {
        useCase.queryCommMobile(projectId, homeId, new ICommunityCommMobileResultCallback<CommMobileData>() {
            @Override
            public void onSuccess(CommMobileData commMobileData) {
                result.update(commMobileData);
            }

            @Override
            public void onFailure(String code, String message) {
                // A failure publishes null, so observers must treat null as a failed load; the
                // error code and message are dropped.
                result.update(null);
            }
        });
    }
}
