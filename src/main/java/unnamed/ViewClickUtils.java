package unnamed;

import com.tuya.smart.uispecs.component.util.ClickThrottle;

/** Throttled click listeners under the name some modules use: the same as ClickThrottle. */
public class ViewClickUtils extends ClickThrottle {
}
