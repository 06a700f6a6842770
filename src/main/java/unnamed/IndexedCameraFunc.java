package unnamed;

import com.tuya.smart.camera.base.func.ICameraFunc;

/**
 * A settings function with its place among the functions that the configuration keeps.
 */
public class IndexedCameraFunc {
    public final ICameraFunc func;
    public final int index;

    public IndexedCameraFunc(ICameraFunc func, int index) {
        this.func = func;
        this.index = index;
    }
}
