package unnamed;

import com.tuya.smart.community.dashboard.bean.DashBoardBean;

import java.util.ArrayList;

/** Posted on the event bus with the dashboard's readings as last loaded (type 1003). */
public class DashBoardUpdateEvent {
    private final int type;
    private final ArrayList<DashBoardBean> data;

    public DashBoardUpdateEvent(int type, ArrayList<DashBoardBean> data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public ArrayList<DashBoardBean> getData() {
        return data;
    }
}
