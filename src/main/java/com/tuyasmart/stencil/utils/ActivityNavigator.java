package com.tuyasmart.stencil.utils;

/** Screen navigation under the name some modules use: the same as unnamed.ActivityNavigator. */
public class ActivityNavigator extends unnamed.ActivityNavigator {
}
