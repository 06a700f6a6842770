package unnamed;

import com.tuya.smart.camera.base.func.ICameraFunc;

/**
 * A settings function that stands as its own group: its rows end with a spacer, and where two such
 * functions follow each other the settings list keeps only one spacer between them.
 */
public interface SpecialCameraFunc extends ICameraFunc {
}
