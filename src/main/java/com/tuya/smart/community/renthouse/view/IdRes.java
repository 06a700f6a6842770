package com.tuya.smart.community.renthouse.view;

/** The rental home's view ids, under the names its code reads them by. */
public final class IdRes {
    public static final int cl_permit = R.id.cl_permit;
    public static final int cl_policy = R.id.cl_policy;
    public static final int cl_surrounding = R.id.cl_surrounding;
    public static final int cl_to_rent = R.id.cl_to_rent;

    private IdRes() {
    }
}
