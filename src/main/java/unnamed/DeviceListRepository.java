/*
 * Holds the visual speak repository given at construction and passes each device list request and
 * its callback to it unchanged. Results arrive on that callback as the repository sends them.
 */
package unnamed;

import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;
import com.tuya.community.visualspeak.data.VisualSpeakDeviceRepositoryImpl;
import com.tuya.community.visualspeak.domain.VisualSpeakDevice;

import java.util.List;

/** A house's intercom devices of one kind, as the presenters ask for them. */
public class DeviceListRepository {
    private final VisualSpeakDeviceRepositoryImpl repository;

    public DeviceListRepository(VisualSpeakDeviceRepositoryImpl repository) {
        this.repository = repository;
    }

    public void getDeviceList(GetVisualSpeakDeviceListRequest request,
                              ICommunityVisualSpeakResultCallback<List<VisualSpeakDevice>> callback) {
        repository.getDeviceList(request, callback);
    }
}
