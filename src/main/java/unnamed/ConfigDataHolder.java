package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The device being paired, as the reset guide's pages read it: the ways it pairs, the one shown first. */
public final class ConfigDataHolder {
    private static final ConfigDevice DEVICE = new ConfigDevice();

    private ConfigDataHolder() {
    }

    public static ConfigDevice getDeviceBean() {
        return DEVICE;
    }

    public static final class ConfigDevice {
        private volatile List<Integer> linkModeTypes = Collections.singletonList(ActivatorLinkMode.EZ.getType());

        public List<Integer> getLinkModeTypes() {
            return linkModeTypes;
        }

        public void setLinkModeTypes(List<Integer> linkModeTypes) {
            this.linkModeTypes = new ArrayList<>(linkModeTypes);
        }
    }
}
