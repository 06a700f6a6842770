package com.tuya.smart.personal.event;

/**
 * Posted on the event bus when the points page was asked for a community that is not the current
 * house's: the personal centre shows the current one again.
 */
public class PersonalCenterEventModel {
}
