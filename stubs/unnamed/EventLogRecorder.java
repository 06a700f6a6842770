package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.stat.db.LBean;

/** Records an event of the statistics log (no analytics service here: the log keeps it). */
public class EventLogRecorder {
    public static void record(LBean bean) {
        L.d("Event", bean.getEventId() + " t=" + bean.getT() + " " + bean.getLog());
    }
}
