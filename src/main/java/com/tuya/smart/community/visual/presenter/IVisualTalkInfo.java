package com.tuya.smart.community.visual.presenter;

import com.tuya.smart.community.visual.bean.VisualTalkSessionInfo;

import unnamed.VisualTalkPhase;

/**
 * Read-only view of a talk, exposing its session identifiers and its phase.
 */
public interface IVisualTalkInfo {
    VisualTalkSessionInfo getSessionInfo();

    VisualTalkPhase getPhase();
}
