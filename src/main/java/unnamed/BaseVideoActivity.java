package unnamed;


/**
 * A camera's video screen that watches without a call (a public camera): the intercom's video base, whose picture
 * it shows; the camera is named by the screen's extra id.
 */
public abstract class BaseVideoActivity extends BaseVisualSpeakActivity {

    /** The camera's id the screen was handed. */
    public abstract String getExtraDeviceId();

    @Override
    public String getSubDirName() {
        return getExtraDeviceId();
    }

    protected void toggleOrientation() {
        switchOrientation();
    }

    /** Whether the picture fills the screen, bars hidden. */
    protected boolean isImmersiveEnabled() {
        return false;
    }

    /** Whether the screen keeps the app's portrait orientation. */
    protected boolean isDefaultScreenOrientation() {
        return true;
    }
}
