package com.tuya.community.android.car.bean;

/**
 * Whether a car has monthly cards, and whether it may go to the page that buys one.
 */
public class TuyaCommunityCarCheckMonthlyCardBean {
    private boolean haveMonthlyCardData;
    private boolean goPayPage;

    public boolean isHaveMonthlyCardData() {
        return haveMonthlyCardData;
    }

    public void setHaveMonthlyCardData(boolean haveMonthlyCardData) {
        this.haveMonthlyCardData = haveMonthlyCardData;
    }

    public boolean isGoPayPage() {
        return goPayPage;
    }

    public void setGoPayPage(boolean goPayPage) {
        this.goPayPage = goPayPage;
    }
}
