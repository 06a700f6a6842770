package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * The phone's angle as the sensor reports it (-1 before any reading), and the orientation the screen last switched to
 * by hand (-1 for none).
 */
public class OrientationListener extends OrientationEventListener {
    private int orientation = -1;
    private int switchOrientation = -1;

    public OrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int angle) {
        if (angle != ORIENTATION_UNKNOWN) {
            orientation = angle;
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public int getSwitchOrientation() {
        return switchOrientation;
    }

    public void setSwitchOrientation(int switchOrientation) {
        this.switchOrientation = switchOrientation;
    }
}
