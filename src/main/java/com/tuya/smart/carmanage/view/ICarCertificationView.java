/*
 * Reports a car certification's outcome, with error text on failure.
 */
package com.tuya.smart.carmanage.view;

public interface ICarCertificationView {

    void onCertificationResult(boolean isSuccess, String errorTxt);

}
