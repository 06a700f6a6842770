/*
 * Drives the urgent-help main screen. It takes project, room and home ids from the launching
 * Intent, then fetches the help config and a short record list through UrgentHelpRepositoryImpl
 * into LiveValue fields. getConfig and getRecords create their holder on the first call and start
 * the matching load, whose callbacks fill config, shakeable, records, newRecordCount, loading and
 * errorMessage. loadFromIntent has to run before those getters, since the loads read the ids when
 * the request is made.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;
import com.tuya.community.urgenthelp.view.activity.HelpRecordActivity;
import com.tuya.community.urgenthelp.view.activity.HelpSettingActivity;
import com.tuya.community.urgenthelp.view.activity.UrgentHelpMainActivity;
import com.tuya.community.urgenthelp.view.api.AbsCommunityUrgentHelpService;

public class UrgentHelpMainViewModel extends BaseViewModel {
    private final UrgentHelpRepositoryImpl repository;
    private UrgentHelpDataMapper mapper;
    /**
     * Only getConfig creates this, and it also starts the load; loadConfig writes into it, so it
     * relies on getConfig having been called first.
     */
    public LiveValue<UrgentHelpConfig> config;
    /**
     * Follows the same lazy rule as config: getRecords creates it, and loadRecords writes into it.
     */
    public LiveValue<UrgentHelpPage> records;
    public LiveValue<Boolean> shakeable = new LiveValue();
    public LiveValue<Integer> newRecordCount = new LiveValue();
    public LiveValue<Boolean> loading = new LiveValue();
    public LiveValue<String> errorMessage = new LiveValue();

    public final ObservableValue<String> projectId = new ObservableValue();
    public final ObservableValue<String> roomId = new ObservableValue();
    public final ObservableValue<String> homeId = new ObservableValue();
    public final ObservableValue<String> lastRecordId = new ObservableValue();
    public final ObservableValue<String> extraKey = new ObservableValue();

    public UrgentHelpMainViewModel(Application application) {
        super(application);
        repository = new UrgentHelpRepositoryImpl();
        mapper = new UrgentHelpDataMapper();
    }

    /**
     * Missing extras leave the ids null. openRecords and openSettings write the same keys, so the
     * next screen reads the ids back the same way.
     */
    public void loadFromIntent(Intent intent) {
        projectId.set(intent.getStringExtra("project_id"));
        roomId.set(intent.getStringExtra("room_id"));
        homeId.set(intent.getStringExtra("homeId"));

    }


    /**
     * Later calls return the same holder without reloading; call loadConfig to refresh.
     */
    public LiveValue<UrgentHelpConfig> getConfig() {
        if (config == null) {
            config = new LiveValue();
            loadConfig();
        }
        return config;
    }

    public LiveValue<UrgentHelpPage> getRecords() {
        if (records == null) {
            records = new LiveValue();
            loadRecords();
        }
        return records;
    }

    public LiveValue<Boolean> getLoading() {
        return loading;
    }

    public void loadConfig() {
        loading.postValue(true);
        repository.getHelpConfig(projectId.get(), roomId.get(),
                new ICommunityUrgentHelpResultCallback<UrgentHelpConfig>() {
            @Override
            public void onSuccess(final UrgentHelpConfig result) {
                loading.setValue(false);
                config.postValue(result);
                // The shake flag is copied out of the config into its own holder so it can be
                // observed on its own.
                shakeable.postValue(result.isShakeable());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                loading.setValue(false);
                errorMessage.postValue(errorMsg);
            }
        });
    }

    public void loadRecords() {
        loading.postValue(true);
        // lastRecordId goes in the third slot, and this screen asks with 3 where the records
        // screen asks with 10.
        repository.getRecordList(projectId.get(), roomId.get(), lastRecordId.get(), 3,
                new ICommunityUrgentHelpResultCallback<UrgentHelpRecordList>() {
            @Override
            public void onSuccess(final UrgentHelpRecordList result) {
                loading.setValue(false);
                // The new-record count is updated even when the list turns out empty.
                if (result != null) {
                    newRecordCount.setValue(result.getNewRecord());
                }
                // A missing or empty list returns early, so records keeps its previous page
                // instead of being cleared.
                if (result == null || result.getList() == null || result.getList().isEmpty()) {
                    return;
                }
                records.setValue(mapper.toRecordPage(result));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                loading.setValue(false);
                errorMessage.postValue(errorMsg);
            }
        });
    }

    public void openRecords(View view) {
        // Opening the records screen resets the new-record count to 0.
        newRecordCount.postValue(0);
        Intent intent = new Intent(view.getContext(), HelpRecordActivity.class);
        intent.putExtra("project_id", projectId.get());
        intent.putExtra("room_id", roomId.get());
        intent.putExtra("homeId", homeId.get());
        // The view's context is cast to Activity, so the view must sit in an Activity context; a
        // wrapped context would throw ClassCastException.
        ActivityNavigator.start((Activity) view.getContext(), intent, 0, false);
    }

    public void openSettings(Activity activity) {
        Intent intent = new Intent(activity, HelpSettingActivity.class);
        intent.putExtra("project_id", projectId.get());
        intent.putExtra("room_id", roomId.get());
        intent.putExtra("homeId", homeId.get());
        ActivityNavigator.start(activity, intent, 0, false);
    }

    public void openHelpService(UrgentHelpMainActivity activity) {
        // The service is looked up by its class name; if none is registered, the call does
        // nothing.
        AbsCommunityUrgentHelpService service = (AbsCommunityUrgentHelpService) AppContextProvider.getService(AbsCommunityUrgentHelpService.class.getName());
        if (service != null) {
            // The argument order here is project, home, then room.
            service.openUrgentHelpForRoom(activity, this.projectId.get(), this.homeId.get(), roomId.get());
        }
    }
}
