package unnamed;

import com.tuya.community.visualspeak.ui.base.constant.VisualSpeakExtra;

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

    @Override
    public String getSessionId() {
        return getIntent().getStringExtra(VisualSpeakExtra.SESSION_ID);
    }

    /** No call is made from here: an ended session closes the screen. */
    @Override
    public void onNoAnswer() {
        finishActivity();
    }

    @Override
    public void onHangup(boolean isCaller) {
        finishActivity();
    }

    @Override
    public void cancel() {
        finishActivity();
    }

    @Override
    public void onTimeout() {
        finishActivity();
    }
}
