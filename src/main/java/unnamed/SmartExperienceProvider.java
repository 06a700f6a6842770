/*
 * Finds the smart-experience service registered with ServiceManager under its class name and
 * returns its use case, or null when no such service is registered; create returns a new provider
 * on every call.
 */
package unnamed;

import com.tuya.smart.community.smartexperience.api.AbsCommunitySmartExperienceService;
import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;

public class SmartExperienceProvider {
    private AbsCommunitySmartExperienceService service;

    public static SmartExperienceProvider create() {
        return new SmartExperienceProvider();
    }

    public ISmartExperienceUseCase getUseCase() {
        service = (AbsCommunitySmartExperienceService) ServiceManager.getInstance().getService(AbsCommunitySmartExperienceService.class.getName());
        if (service != null)
            return service.getUseCase();
        return null;
    }
}
