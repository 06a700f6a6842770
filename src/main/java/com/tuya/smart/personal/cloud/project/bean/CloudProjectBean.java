/*
 * Holds a pair of mutable strings, cappId and name, behind getters and setters. The class is
 * Serializable, so instances can be written out and read back with Java serialization. Both fields
 * start null, and neither setter checks its argument. The cappId accessors run a fixed series of
 * Tracer.mark and Tracer.step(0) calls before reading or writing the field. The name accessors
 * touch their field directly.
 */
package com.tuya.smart.personal.cloud.project.bean;

import java.io.Serializable;

import unnamed.Tracer;

public class CloudProjectBean implements Serializable {
  private String cappId;
  
  private String name;
  
  /**
   * Returns the field only after every Tracer call has finished; if one throws, the caller gets
   * that exception instead of a value.
   */
  public String getCappId() {
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    return this.cappId;
  }
  
  public String getName() {
    return this.name;
  }
  
  /**
   * The assignment is the last statement, so an exception from any Tracer call leaves the previous
   * cappId in place.
   */
  public void setCappId(String cappId) {
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.step(0);
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    Tracer.mark();
    Tracer.step(0);
    this.cappId = cappId;
  }
  
  /**
   * Stores the reference as given, null included, with no trimming or checks.
   */
  public void setName(String name) {
    this.name = name;
  }
}
