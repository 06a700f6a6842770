package com.tuya.smart.carmanage.view;

/**
 * Shows the car number and owner name, and the submitting state.
 */
public interface ICarOwnerCertificationView {

    void showOwnerInfo(String carNumber, String carOwnerName);

    void showSubmitting();

    /** The uploaded photo (its file and the cloud's file id), under the name the certification screen shows it by. */
    void showPhoto(String filePath, String fileName);

    /** The certification was sent, under the name the certification screen answers by. */
    void onSubmitSuccess();

}
