/*
 * Adds a progress value to the base state. setProgress re-enters the state when state is 0 or the
 * value changes, leaving first when state is 1.
 */
package unnamed;

public class DeviceProgressState extends BaseDeviceState {

    float progress = 0;

    @Override
    public void reset() {
        super.reset();
        progress= 0;
    }

    public void setProgress(int p) {
        if(state == 0 || progress!= p) {
            progress = p;
            if(state == 1){
                onLeaveState();
            }
            onEnterState();
        }
    }

    public void markCompleted() {
        state= 2;
    }
}
