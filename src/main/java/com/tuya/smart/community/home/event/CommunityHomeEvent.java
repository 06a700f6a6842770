package com.tuya.smart.community.home.event;

/** Tells the card home that its data is out of date: it shows its update view, whose tap reloads. */
public class CommunityHomeEvent {
}
