package com.tuya.smart.statsdk;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.statsdk.utils.Log;

/** The statistics SDK's entry: its API provider hands out the log that statistics messages go to. */
public final class AnalysisManager {
    private static final ApiProvider apiProvider = new ApiProvider();

    private AnalysisManager() {
    }

    public static ApiProvider getApiProvider() {
        return apiProvider;
    }

    /** What the statistics SDK offers; its log writes to the app's log. */
    public static final class ApiProvider {
        private final Log log = L::i;

        public Log getLog() {
            return log;
        }
    }
}
