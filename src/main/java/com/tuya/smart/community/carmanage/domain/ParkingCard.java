/*
 * Holds a parking card's descriptive fields as plain getter and setter pairs with no checks;
 * CarApplyDetail carries one of these as the card an application is for.
 */
package com.tuya.smart.community.carmanage.domain;

import unnamed.ChargePeriod;
import unnamed.ParkingCardType;

/** The kind of monthly card an application is for: its name, type, parking place and price a period. */
public class ParkingCard {
    private String cardName;
    private ParkingCardType cardType;
    private String parkingLocation;
    private ChargePeriod chargePeriod;
    /**
     * Kept as text; nothing here parses it or multiplies it by CarApplyDetail's period count.
     */
    private String price;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public ParkingCardType getCardType() {
        return cardType;
    }

    public void setCardType(ParkingCardType cardType) {
        this.cardType = cardType;
    }

    public String getParkingLocation() {
        return parkingLocation;
    }

    public void setParkingLocation(String parkingLocation) {
        this.parkingLocation = parkingLocation;
    }

    public ChargePeriod getChargePeriod() {
        return chargePeriod;
    }

    public void setChargePeriod(ChargePeriod chargePeriod) {
        this.chargePeriod = chargePeriod;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
