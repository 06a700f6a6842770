package com.tuya.smart.community.home.event;

/** Sent on the live bus when a house's audit state changes; the card home hands it to its view model. */
public class HouseAuditEvent {
}
