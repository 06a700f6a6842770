package com.tuya.smart.community.interaction.view;

/** The report screen the neighbour post report presenter answers to. */
public interface InteractionReportView {
}
