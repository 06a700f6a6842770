/*
 * Provides one shared ITuyaBlueBsInit whose init and destroy calls are forwarded to a single
 * BluetoothCombineService created along with it.
 */
package unnamed;

import com.tuya.smart.bluet.api.ITuyaBlueBsInit;
import com.tuya.smart.bluet.api.ITuyaBlueCombineService;

public class BlueBsInitImpl implements ITuyaBlueBsInit {

    private ITuyaBlueCombineService combineService;

    public static ITuyaBlueBsInit getInstance() {
        return InstanceHolder.instance;
    }

    private BlueBsInitImpl() {
        combineService = new BluetoothCombineService();
    }

    private static final class InstanceHolder {
        /**
         * The JVM initializes this holder class only on the first getInstance call, so the
         * instance and its service are built lazily and once, even across threads.
         */
        private static final ITuyaBlueBsInit instance = new BlueBsInitImpl();
    }

    @Override
    public ITuyaBlueCombineService getCombineService() {
        return combineService;
    }

    @Override
    public void destroy() {
        combineService.destroy();
    }

    @Override
    public void init() {
        combineService.init();
    }
}
