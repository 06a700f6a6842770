package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.stat.db.LBean;

/**
 * Stands in for the statistics SDK's event log (its store and upload to the analytics service, not rebuilt): an event
 * recorded here goes to the debug log only.
 */
public class EventLogRecorder {
    public static void record(LBean bean) {
        L.d("Event", bean.getEventId() + " t=" + bean.getT() + " " + bean.getLog());
    }
}
