package com.tuya.smart.carmanage.view;

/**
 * Shows the car number and owner name, and the submitting state.
 */
public interface ICarOwnerCertificationView {

    void showOwnerInfo(String carNumber, String carOwnerName);

    void showSubmitting();

}
