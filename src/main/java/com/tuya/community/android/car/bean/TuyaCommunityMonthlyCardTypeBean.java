/*
 * Describes one monthly card type as a set of independent attributes. These are identifiers and
 * names for the card type and its parking lot, a UnitType with a unit price kept as text, an
 * hour-based parking time limit, remaining and total circulation counts, a CardKind, and audit and
 * time-limit flags. Every attribute has a plain getter and setter. None of them validates input or
 * updates another field, so keeping related values consistent, such as the limit flag and its hour
 * count, is up to whoever fills the bean. Many accessors surround their single read or write with
 * Tracer calls that are passed only the constant 0 or nothing.
 */
package com.tuya.community.android.car.bean;

import unnamed.AuthorizedSpaceType;
import unnamed.CardKind;
import unnamed.Tracer;
import unnamed.UnitType;

/**
 * Mutable holder with no constructor logic. Object fields start as null, int fields as 0 and
 * boolean fields as false, and each keeps its value until its own setter is called.
 */
public class TuyaCommunityMonthlyCardTypeBean {

    /**
     * Returns the stored AuthorizedSpaceType reference directly, or null before
     * setAuthorizedSpaceType has run.
     */
    public AuthorizedSpaceType getAuthorizedSpaceType() {
        return authorizedSpaceType;
    }

    /**
     * Written only by setAuthorizedSpaceType, after that setter's Tracer calls have finished.
     */
    private AuthorizedSpaceType authorizedSpaceType;

    /**
     * Returns the identifier as stored; it may be null or empty, because setCardTypeId accepts any
     * String.
     */
    public String getCardTypeId() {
        return cardTypeId;
    }

    /**
     * Kept as a String, so identifiers are compared and passed on as text. No numeric parsing
     * happens in this class.
     */
    private String cardTypeId;

    /**
     * Plain read with no Tracer calls; the name comes back exactly as last passed to
     * setCardTypeName.
     */
    public String getCardTypeName() {
        return cardTypeName;
    }

    /**
     * Set only through setCardTypeName, which performs a single assignment.
     */
    private String cardTypeName;

    /**
     * Returns the parking lot identifier. The field is read only after the leading run of Tracer
     * calls, so the result reflects the field at that point, not at method entry.
     */
    public String getParkingLotId() {
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        // The single read of the field. The local is what the method returns, regardless of the
        // Tracer calls that follow.
        String parkingLotId = this.parkingLotId;
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        return parkingLotId;
    }

    /**
     * Independent of parkingLotName; nothing in this class checks that an id and a name refer to
     * the same lot.
     */
    private String parkingLotId;

    /**
     * Reads the field first and returns that copy after the Tracer calls. The result is null if
     * setParkingLotName was never called.
     */
    public String getParkingLotName() {
        String parkingLotName = this.parkingLotName;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        return parkingLotName;
    }

    /**
     * Assigned only at the very end of setParkingLotName.
     */
    private String parkingLotName;

    /**
     * Returns the unitType reference as stored, after a run of Tracer calls that are given no bean
     * data.
     */
    public UnitType getUnitType() {
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        return unitType;
    }

    /**
     * Written in setUnitType's first statement. It is unrelated to unitPrice in this class, and
     * neither field is ever derived from the other.
     */
    private UnitType unitType;

    /**
     * Returns the hour count as last set, or 0 by default. The value is the same whether or not
     * hasParkingTimeLimit is true; for example, with the flag false and a stored 4, this still
     * returns 4.
     */
    public int getParkingTimeLimitHour() {
        int parkingTimeLimitHour = this.parkingTimeLimitHour;
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        return parkingTimeLimitHour;
    }

    /**
     * An int with no range check. A negative value such as -1 or a very large one is stored and
     * returned unchanged.
     */
    private int parkingTimeLimitHour;

    /**
     * Reads the price text once and returns that copy after a long run of Tracer calls. No
     * formatting, rounding or parsing is applied, so a stored "12.50" comes back as "12.50".
     */
    public String getUnitPrice() {
        String unitPrice = this.unitPrice;
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        return unitPrice;
    }

    /**
     * Held as a String rather than a numeric type. Any arithmetic on the price needs parsing
     * outside this class, and that parsing has to handle null or non-numeric text.
     */
    private String unitPrice;

    /**
     * Plain read with no Tracer calls; returns 0 until setRemainCirculation has been called.
     */
    public int getRemainCirculation() {
        return remainCirculation;
    }

    /**
     * Not tied to totalCirculation. A remaining count of 12 alongside a total of 10 is stored
     * without complaint, so callers must not assume remain is at most total.
     */
    private int remainCirculation;

    /**
     * Returns the total count as last set, with no Tracer calls and no link to the remaining
     * count.
     */
    public int getTotalCirculation() {
        return totalCirculation;
    }

    /**
     * Zero by default. A bean whose setter was never called cannot be told apart from one
     * explicitly set to 0.
     */
    private int totalCirculation;

    /**
     * Returns the stored CardKind reference after the Tracer calls. It is null until setType runs.
     */
    public CardKind getType() {
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        return type;
    }

    /**
     * Assigned only by setType, which performs a single assignment with no Tracer calls.
     */
    private CardKind type;

    /**
     * Stored separately from parkingTimeLimitHour, so setting this to false does not clear the
     * hour count, and setting the hour count does not turn this on.
     */
    private boolean hasParkingTimeLimit;

    /**
     * Returns the flag as stored, false by default.
     */
    public boolean isHasParkingTimeLimit() {
        return hasParkingTimeLimit;
    }

    /**
     * A plain flag; no other field or method in this class reads it.
     */
    private boolean hasAudit;

    /**
     * Returns the flag as last passed to setHasAudit, false if it was never set.
     */
    public boolean isHasAudit() {
        return hasAudit;
    }

    /**
     * Every Tracer call runs before the assignment at the end. If one of them throws, the previous
     * AuthorizedSpaceType stays in place.
     */
    public void setAuthorizedSpaceType(AuthorizedSpaceType authorizedSpaceType) {
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        // The assignment comes last, so the field holds its old value until all of the preceding
        // Tracer calls have completed.
        this.authorizedSpaceType = authorizedSpaceType;
    }

    /**
     * Assigns the new identifier midway through the Tracer calls. Calls before the assignment see
     * the old value, and calls after it see the new one.
     */
    public void setCardTypeId(String cardTypeId) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        // The only statement that touches bean state; any String, including null, replaces the
        // previous identifier.
        this.cardTypeId = cardTypeId;
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
    }

    /**
     * Single assignment with no Tracer calls. The name is stored as given, null included.
     */
    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    /**
     * The identifier is assigned early, after a short run of Tracer calls, and the longer run that
     * follows does not depend on it.
     */
    public void setParkingLotId(String parkingLotId) {
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        // Replaces the stored id without touching parkingLotName. Changing lots therefore requires
        // calling both setters.
        this.parkingLotId = parkingLotId;
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
    }

    /**
     * Every Tracer call precedes the assignment, so the old name is still stored while they run.
     */
    public void setParkingLotName(String parkingLotName) {
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        // Final statement; once it runs, getParkingLotName returns this reference.
        this.parkingLotName = parkingLotName;
    }

    /**
     * Stores the new UnitType first and then makes Tracer calls, so the value is already visible
     * to getUnitType before this method returns.
     */
    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
    }

    /**
     * Stores the hour count midway through the Tracer calls. It does not alter
     * hasParkingTimeLimit, which must be set on its own.
     */
    public void setParkingTimeLimitHour(int parkingTimeLimitHour) {
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        // Accepts any int unchanged. For example, 0 or -5 are stored as is and returned by
        // getParkingTimeLimitHour.
        this.parkingTimeLimitHour = parkingTimeLimitHour;
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
    }

    /**
     * Replaces the price text only after all of the Tracer calls. The string is not trimmed,
     * parsed or checked, so an empty or null price is stored as given.
     */
    public void setUnitPrice(String unitPrice) {
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        // The last statement and the only write to unitPrice in this class.
        this.unitPrice = unitPrice;
    }

    /**
     * Stores the remaining count with no comparison to totalCirculation and no lower bound, so a
     * negative number is kept as given.
     */
    public void setRemainCirculation(int remainCirculation) {
        this.remainCirculation = remainCirculation;
    }

    /**
     * Updating the total does not adjust remainCirculation. If the total drops from 10 to 5, a
     * stored remaining count of 8 stays 8.
     */
    public void setTotalCirculation(int totalCirculation) {
        this.totalCirculation = totalCirculation;
    }

    /**
     * Replaces the CardKind reference directly, with null allowed and no Tracer calls.
     */
    public void setType(CardKind type) {
        this.type = type;
    }

    /**
     * The flag is assigned before the Tracer calls. It leaves parkingTimeLimitHour untouched, so
     * turning the flag off keeps any earlier hour count.
     */
    public void setHasParkingTimeLimit(boolean hasParkingTimeLimit) {
        this.hasParkingTimeLimit = hasParkingTimeLimit;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
    }

    /**
     * Stores the audit flag first and then runs the trailing Tracer calls. No other field changes.
     */
    public void setHasAudit(boolean hasAudit) {
        this.hasAudit = hasAudit;
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
    }

}
