/*
 * Builds the set of native components as a List of INativeComponent: ten concrete components, each
 * created new, in one fixed order. Each call to getComponents makes new instances, so no component
 * object is shared between two calls. The list itself comes from Arrays.asList over a freshly
 * built array.
 */
package unnamed;

import com.tuya.smart.jsbridge.base.component.INativeComponent;

import java.util.Arrays;
import java.util.List;

public class NativeComponentProvider {
    /**
     * Returns a new list on every call. Arrays.asList gives a fixed-size list backed by the array,
     * so callers may replace elements with set, but add or remove throws
     * UnsupportedOperationException.
     */
    public List<INativeComponent> getComponents() {
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touchWith(0);
        Filler.touch();
        Filler.touch();
        Filler.touch();
        // The array order is the order callers iterate, from JsBridgeComponent first to
        // FullPageComponent tenth. Reordering entries here changes that iteration order, and a new
        // component has to be added to this array to appear in the list at all.
        return Arrays.asList(new INativeComponent[]{new JsBridgeComponent(), new NativeBridgeComponent(), new UrlComponent(),
                new WhiteListComponent(), new WebNativeComponent(), new H5NativeComponent(), new FirstShowComponent(),
                new ContainerComponent(), new HybridComponent(), new FullPageComponent()});
    }
}
