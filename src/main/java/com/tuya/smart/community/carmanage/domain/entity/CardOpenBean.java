/*
 * Holds one card-opening record: parking lot name and id, a receivable amount, a card type id and
 * name, a list of car strings, an apply id and an AuditStatus, each behind a plain getter and
 * setter with no validation or conversion. Most accessors also make a run of Tracer.tick() and
 * Tracer.trace(0) calls around the single field read or write, passing no bean state to them.
 * Fields start as null and change only through their setters, so no call order is required, but
 * any getter called before its setter returns null.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import java.util.List;

import unnamed.AuditStatus;
import unnamed.Tracer;

public class CardOpenBean {
  /**
   * Display name of the parking lot, kept apart from parkingLotId; neither field is checked
   * against the other.
   */
  private String parkingLotName;
  
  /**
   * Parking lot identifier held as text; any string, including empty or null, is accepted.
   */
  private String parkingLotId;
  
  /**
   * Amount kept as a String, not a number, so values such as "12.50", "-1" or "abc" are all stored
   * unchanged and no rounding or parsing happens here.
   */
  private String receivableAmount;
  
  /**
   * Card type identifier; paired with cardTypeName only by the caller, since the two setters are
   * independent.
   */
  private String cardTypeId;
  
  /**
   * Human-readable card type label matching cardTypeId.
   */
  private String cardTypeName;
  
  /**
   * Car strings for this record; the bean keeps whatever list reference it is given, so order and
   * duplicates are those of the caller's list.
   */
  private List<String> carList;
  
  /**
   * Identifier of the application this record belongs to.
   */
  private String cardApplyId;
  
  /**
   * Review state of the record, null until setAuditStatus is called.
   */
  private AuditStatus auditStatus;
  
  /**
   * Returns the stored parking lot name, or null if it was never set.
   */
  public String getParkingLotName() {
    // The field is read before the Tracer calls, so the value returned is the one held at this
    // read, not after them.
    String parkingLotName = this.parkingLotName;
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    return parkingLotName;
  }
  
  /**
   * Returns the parking lot id; the Tracer calls run before and after the read and do not change
   * the result.
   */
  public String getParkingLotId() {
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    // The field is read here, between two runs of Tracer calls; only this read decides the return
    // value.
    String parkingLotId = this.parkingLotId;
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    return parkingLotId;
  }
  
  /**
   * Returns the amount text exactly as last set; callers needing a number must parse it themselves
   * and handle non-numeric or null text.
   */
  public String getReceivableAmount() {
    // Read first, so the later Tracer calls cannot affect what is returned.
    String receivableAmount = this.receivableAmount;
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    return receivableAmount;
  }
  
  /**
   * Returns the card type id; if any Tracer call before the read throws, no value is returned at
   * all.
   */
  public String getCardTypeId() {
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    // The field is captured here, after the first run of Tracer calls and before the second.
    String cardTypeId = this.cardTypeId;
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    return cardTypeId;
  }
  
  /**
   * Plain field access with no Tracer calls; null until setCardTypeName is called.
   */
  public String getCardTypeName() {
    return this.cardTypeName;
  }
  
  /**
   * Returns the stored list itself rather than a copy, so adding to or removing from the result
   * changes this bean's contents.
   */
  public List<String> getCarList() {
    return this.carList;
  }
  
  /**
   * Returns the apply id after a short run of Tracer calls.
   */
  public String getCardApplyId() {
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    return this.cardApplyId;
  }
  
  /**
   * Returns the audit status; null means setAuditStatus has not been called or was given null.
   */
  public AuditStatus getAuditStatus() {
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    // The status is captured here, between the two runs of Tracer calls, and this captured value
    // is what is returned.
    AuditStatus auditStatus = this.auditStatus;
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    return auditStatus;
  }
  
  /**
   * Stores the name after the Tracer calls; if one of them throws, the previous name stays in
   * place.
   */
  public void setParkingLotName(String parkingLotName) {
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    // Assignment is the last step, so the field only changes once every preceding call has
    // completed.
    this.parkingLotName = parkingLotName;
  }
  
  /**
   * Stores the parking lot id with no check for null or format.
   */
  public void setParkingLotId(String parkingLotId) {
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    // As in setParkingLotName, the write comes last, so a failure in an earlier Tracer call leaves
    // the old id unchanged.
    this.parkingLotId = parkingLotId;
  }
  
  /**
   * Stores the amount text without converting it; "0", "" and null are all kept as given.
   */
  public void setReceivableAmount(String receivableAmount) {
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    // The write happens midway: the field is already updated before the second run of Tracer
    // calls, so a failure there still leaves the new amount stored.
    this.receivableAmount = receivableAmount;
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
  }
  
  /**
   * Direct assignment with no Tracer calls; setting a new id does not clear or update
   * cardTypeName.
   */
  public void setCardTypeId(String cardTypeId) {
    this.cardTypeId = cardTypeId;
  }
  
  /**
   * Direct assignment with no Tracer calls; the name is not checked against cardTypeId.
   */
  public void setCardTypeName(String cardTypeName) {
    this.cardTypeName = cardTypeName;
  }
  
  /**
   * Keeps the caller's list reference, not a copy: after setCarList(list) and list.add("x"),
   * getCarList().size() is one larger.
   */
  public void setCarList(List<String> carList) {
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    // Assigned only after the Tracer calls, so a failure before this line leaves the old list in
    // place.
    this.carList = carList;
  }
  
  /**
   * Stores the apply id; duplicates across beans are not detected here.
   */
  public void setCardApplyId(String cardApplyId) {
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    // The id is written in the middle of the method, so the many Tracer calls that follow run with
    // the new value already stored, and a failure among them does not undo it.
    this.cardApplyId = cardApplyId;
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
  }
  
  /**
   * Stores the status first and then makes the Tracer calls, so the new value is visible even if a
   * later call throws.
   */
  public void setAuditStatus(AuditStatus auditStatus) {
    this.auditStatus = auditStatus;
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
  }
}
