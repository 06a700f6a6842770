/*
 * Keeps a per-instance first-show flag that starts true. The is-first-show action returns the
 * flag, and the first-show-off action clears it for good; every action returns null except the
 * is-first-show query.
 */
package unnamed;

import com.tuya.smart.jsbridge.base.component.INativeComponent;
import com.tuya.smart.jsbridge.R;

public class FirstShowComponent implements INativeComponent {
    private boolean isFirstShow = true;

    @Override
    public int getId() {
        return R.id.lifecycle_status_component;
    }

    @Override
    public Object a(ComponentContext cc, int action, Object param) {
        if(action == R.id.lifecycle_status_is_first_show_action){
            return isFirstShow;
        }else if(action == R.id.lifecycle_status_first_show_off_action){
            isFirstShow = false;
        }
        return null;
    }
}
