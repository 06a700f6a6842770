/*
 * Lets a presenter push QR text and visitor details to the pass screen.
 */
package com.tuya.community.visitor.view;

import com.tuya.community.visitor.bean.VisitorResponseBean;

public interface IVisitorQRInfoView {
    void showQrCode(String QRContent);

    void showVisitorInfo(VisitorResponseBean visitorResponseBean);
}
