package com.tuya.smart.community.carmanage.domain.entity;

/**
 * A monthly card type that a parking lot sells, as the cloud lists it.
 */
public class CardTypeBean {
    private String cardTypeId;
    private String cardTypeName;

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }
}
