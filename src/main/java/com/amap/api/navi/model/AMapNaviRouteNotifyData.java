/*
 * Holds the data of a single route notification as plain mutable state: a success flag, an int
 * distance, three strings (subtitle, reason, road name), an int notify type, and a longitude and
 * latitude as doubles. Every field has one getter and one setter. Setters store the argument
 * exactly as given, with no checks. Getters return the last stored value, or the Java default
 * (false, 0, null or 0.0) if that setter was never called. Most accessors surround their single
 * field access with runs of Tracer.trace() and Tracer.mark(0); these calls get no reference to
 * this object, and the result depends only on that one read or write. The fields are independent,
 * so setters and getters can be called in any order.
 */
package com.amap.api.navi.model;

import unnamed.Tracer;

/**
 * Declares no constructor, so the implicit public no-argument constructor leaves all eight fields
 * at their defaults until the setters fill them in. A freshly created instance therefore reports
 * isSuccess() false, getDistance() 0 and null for all three strings.
 */
public class AMapNaviRouteNotifyData {
  /**
   * Outcome flag returned by isSuccess. It stays false until setSuccess(true) is called, and no
   * other method in the class changes it.
   */
  private boolean success;
  
  /**
   * Whole-number distance with no unit or range enforced here. Zero and negative values are stored
   * as given: setDistance(-5) followed by getDistance() returns -5.
   */
  private int distance;
  
  /**
   * Secondary text returned by getSubTitle. It may be null, and it holds whatever reference
   * setSubTitle last received.
   */
  private String subTitle;
  
  /**
   * Text explaining the notification, returned by getReason. It is null until setReason is called
   * and accepts null or empty strings unchanged.
   */
  private String reason;
  
  /**
   * Road name returned by getRoadName. Like the other strings it is neither trimmed nor checked
   * for null.
   */
  private String roadName;
  
  /**
   * Numeric kind of notification. The class defines no set of allowed values, so any int,
   * including 0 and negatives, is stored by setNotifyType and returned by getNotifyType unchanged.
   */
  private int notifyType;
  
  /**
   * Stored independently of latitude. Updating one coordinate leaves the other as it was, so a
   * caller moving a position must call both setters. For example, after only setLatitude(39.9),
   * getLongitude() still returns 0.0 on a new instance.
   */
  private double longitude;
  
  /**
   * Paired with longitude but not validated against any coordinate range. Values such as 200.0 or
   * NaN are kept as given.
   */
  private double latitude;
  
  /**
   * Returns a snapshot of the distance field rather than reading it at the return. The read
   * happens once, between the two long runs of Tracer calls. The calls after it work on nothing
   * but the local copy.
   */
  public int getDistance() {
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    // This is the only access to the field in this method. Moving it below the following calls
    // would not change the value, since those calls receive no reference to this object.
    int distance = this.distance;
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    // Returns the local copy taken earlier, not a fresh read of this.distance.
    return distance;
  }
  
  /**
   * Copies latitude into a local after a short leading run of Tracer calls and returns that copy
   * at the end. The result is the value set by the most recent setLatitude, or 0.0 if none.
   */
  public double getLatitude() {
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    // The single read of the latitude field. Everything after it only makes Tracer calls before
    // returning the local.
    double latitude = this.latitude;
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    return latitude;
  }
  
  /**
   * Unlike getLatitude, this reads the field directly in the return statement after all Tracer
   * calls. Reading late or early gives the same result here, because none of those calls can reach
   * the field.
   */
  public double getLongitude() {
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    return this.longitude;
  }
  
  /**
   * Reads the field first, before any Tracer call, and returns that copy at the end. With
   * setNotifyType never called, this yields 0.
   */
  public int getNotifyType() {
    int notifyType = this.notifyType;
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    // Returns the value captured on entry.
    return notifyType;
  }
  
  /**
   * Captures the reference on entry and returns that same reference. A null stored by setReason
   * comes back as null, and the string object is not copied.
   */
  public String getReason() {
    String reason = this.reason;
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    return reason;
  }
  
  /**
   * Reads roadName in the return statement after the whole run of Tracer calls. The returned
   * reference is the one last passed to setRoadName, or null.
   */
  public String getRoadName() {
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    return this.roadName;
  }
  
  /**
   * Reads subTitle into a local midway through the Tracer calls and returns that local. The result
   * is the same reference setSubTitle stored, or null if it never ran.
   */
  public String getSubTitle() {
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    // The one read of the field. The calls below do not touch it, so the returned local matches
    // the field.
    String subTitle = this.subTitle;
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    return subTitle;
  }
  
  /**
   * Returns the flag in the final statement. The result is false on a new instance, and otherwise
   * whatever setSuccess last stored.
   */
  public boolean isSuccess() {
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    return this.success;
  }
  
  /**
   * The store is the last statement, so if any preceding Tracer call throws, the old distance is
   * kept and the exception reaches the caller. Any int is accepted without range checks.
   */
  public void setDistance(int distance) {
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    // Replaces the previous distance outright. There is no accumulation or comparison with the old
    // value.
    this.distance = distance;
  }
  
  /**
   * Stores the value with no surrounding Tracer calls. It does not change longitude.
   */
  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }
  
  /**
   * The store sits between two long runs of Tracer calls. A throw before it leaves the old
   * longitude in place. A throw after it keeps the new longitude but still propagates to the
   * caller.
   */
  public void setLongitude(double longitude) {
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    // The only write to longitude in this method. Latitude is left as it was.
    this.longitude = longitude;
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
  }
  
  /**
   * Stores the type directly with no checks or Tracer calls, so setNotifyType(7) makes
   * getNotifyType() return 7 exactly.
   */
  public void setNotifyType(int notifyType) {
    this.notifyType = notifyType;
  }
  
  /**
   * Stores the given reference as the last step after the Tracer calls. Null and empty strings are
   * accepted, and the same reference is later returned by getReason.
   */
  public void setReason(String reason) {
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    // Overwrites the reason in place. A failure in an earlier Tracer call would leave the previous
    // reason unchanged.
    this.reason = reason;
  }
  
  /**
   * Writes roadName once, between two long runs of Tracer calls. Whether a caller sees the new
   * name after an exception depends on which side of the store the exception arises.
   */
  public void setRoadName(String roadName) {
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    // The single assignment of roadName. The string is stored by reference, not copied or trimmed.
    this.roadName = roadName;
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
  }
  
  /**
   * Stores the subtitle midway through the Tracer calls. Any string, including null, is kept as
   * given and returned unchanged by getSubTitle.
   */
  public void setSubTitle(String subTitle) {
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    // The only write to subTitle in this method. The later calls do not read or restore it.
    this.subTitle = subTitle;
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
  }
  
  /**
   * The store is the final statement, after all Tracer calls. If one of those calls throws,
   * isSuccess keeps reporting the previous flag.
   */
  public void setSuccess(boolean success) {
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.trace();
    Tracer.mark(0);
    Tracer.mark(0);
    Tracer.trace();
    // Replaces the flag. Passing the same value twice has no further effect beyond the repeated
    // Tracer calls.
    this.success = success;
  }
}
