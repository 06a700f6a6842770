/*
 * Holds one record's display values as plain strings, an int colour and four status flags, filled
 * through setters and read through getters named after the detail screen's rows. Several getters
 * read a field of another name: the name row gets cardName, the phone row plateNumber, the start
 * and end rows applyTime and auditTime, the price row chargeText, the address row parkingLocation
 * and the validity row effectiveTime. Nothing is checked or converted, so an unset field reads as
 * null, or 0 for the colour.
 */
package unnamed;

/**
 * What the open-card record detail shows: the card, the car, the houses, the times, the price and
 * the review's state in its colour; a refused application's reason is its foldable description.
 */
public class CarRecordViewBean {
    private String statusText;
    private int statusBgColor;
    private boolean pending;
    private boolean pass;
    private boolean refuse;
    private boolean cancel;
    private String refuseReason;
    private String cardName;
    private String cardType;
    private String parkingLocation;
    private String chargeText;
    private String periodText;
    private String plateNumber;
    private String carModel;
    private String houseText;
    private String applyTime;
    private String auditTime;
    private String effectiveTime;
    private String remark;
    private String amount;

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStatusBgColor(int statusBgColor) {
        this.statusBgColor = statusBgColor;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public void setRefuse(boolean refuse) {
        this.refuse = refuse;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setParkingLocation(String parkingLocation) {
        this.parkingLocation = parkingLocation;
    }

    public void setChargeText(String chargeText) {
        this.chargeText = chargeText;
    }

    public void setPeriodText(String periodText) {
        this.periodText = periodText;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setHouseText(String houseText) {
        this.houseText = houseText;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNameText() {
        return cardName;
    }

    public String getPhoneText() {
        return plateNumber;
    }

    public String getStartTimeText() {
        return applyTime;
    }

    public String getEndTimeText() {
        return auditTime;
    }

    public String getCarTypeText() {
        return cardType;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * The colour is returned as stored, with no resource lookup, so callers get whatever int the
     * setter was given.
     */
    public int getStatusColor() {
        return statusBgColor;
    }

    public String getPriceText() {
        return chargeText;
    }

    public String getAddressText() {
        return parkingLocation;
    }

    public String getValidityText() {
        return effectiveTime;
    }

    /** The amount due for the periods bought, then the card's name. */
    public String getDescription() {
        // Built by plain concatenation, so an amount of "120" and a card name of "Parking A" give
        // "120 Parking A", and an unset value shows as the text null.
        return amount + " " + cardName;
    }

    /**
     * Only the refuse flag decides whether the description can fold out; the pending, pass and
     * cancel flags play no part here.
     */
    public boolean isExpandable() {
        return refuse;
    }

    /**
     * The full text is the refusal reason, which stays null unless setRefuseReason was called.
     */
    public String getFullDescription() {
        return refuseReason;
    }
}
