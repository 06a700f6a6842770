package unnamed;

/**
 * A device's step in a process: 0 not started, 1 in the step, 2 completed. Entering sets 1, leaving
 * goes back to 0, reset starts over.
 */
public abstract class BaseDeviceState {

    protected int state = 0;

    public void reset() {
        state = 0;
    }

    protected void onEnterState() {
        state = 1;
    }

    protected void onLeaveState() {
        state = 0;
    }
}
