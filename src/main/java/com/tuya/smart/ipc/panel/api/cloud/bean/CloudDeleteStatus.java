package com.tuya.smart.ipc.panel.api.cloud.bean;

/**
 * Deleting cloud video: the states the panel is told of, and the check it is asked to confirm before anything
 * is deleted.
 */
public class CloudDeleteStatus {
    public enum DeleteStatus {
        DELETE_TIME_RECHECK, DELETE_TIME_RANGE_ERROR, DELETE_TIME_SUCCESS, DELETE_TIME_ERROR
    }

    /** The panel's answer to a delete check. */
    public interface IDeleteConfirm {
        void onConfirm(boolean confirmed);
    }

    /** Asked before a delete: a range error (no confirm), or a range to confirm (whole day or not, in the day shown or not). */
    public interface IDeleteStatusListener {
        void onDeleteStatusCheck(DeleteStatus status, long startTime, long endTime, boolean isAllDay, boolean isSelectDay,
                                 IDeleteConfirm confirm);
    }
}
