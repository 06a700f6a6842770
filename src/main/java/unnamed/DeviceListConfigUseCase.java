/*
 * Device-list config use case that only passes true to the BaseConfigUseCase constructor.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.tuya.smart.homepage.device.list.usecase.api.ITuyaConfigUseCase;

@SuppressLint({"TuyaCheckDestroy"})
public class DeviceListConfigUseCase extends BaseConfigUseCase implements ITuyaConfigUseCase {

    public DeviceListConfigUseCase() {
        super(true);
    }
}
