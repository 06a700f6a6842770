package com.tuya.smart.community.mobile.view.viewinterface;

/**
 * Empty view contract for the community mobile screen; it declares no methods.
 */
public interface ICommMobileView {
}
