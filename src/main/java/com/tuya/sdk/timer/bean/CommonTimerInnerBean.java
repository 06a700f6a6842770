package com.tuya.sdk.timer.bean;

import java.util.ArrayList;
import java.util.List;

/** A device's timer task as the cloud's clock service lists it: the category, whether it is on, and its timers. */
public class CommonTimerInnerBean {
    public String category;
    public int categoryStatus;
    public List<TimersBean> timers = new ArrayList<>();

    public String getCategory() {
        return category;
    }

    public int getCategoryStatus() {
        return categoryStatus;
    }

    public List<TimersBean> getTimers() {
        return timers;
    }

    /** One timer: its id, time, repeat days, dp values (JSON), name, status and whether it tells the app. */
    public static class TimersBean {
        public long id;
        public String time;
        public String loops;
        public String dps;
        public String aliasName;
        public int status;
        public boolean isAppPush;

        public long getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getLoops() {
            return loops;
        }

        public String getDps() {
            return dps;
        }

        public String getAliasName() {
            return aliasName;
        }

        public int getStatus() {
            return status;
        }

        public boolean isIsAppPush() {
            return isAppPush;
        }
    }
}
