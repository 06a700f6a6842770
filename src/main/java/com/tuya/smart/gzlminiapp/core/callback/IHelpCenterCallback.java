package com.tuya.smart.gzlminiapp.core.callback;

/** The host app's help centre, as a mini-app may open it. */
public interface IHelpCenterCallback {
}
