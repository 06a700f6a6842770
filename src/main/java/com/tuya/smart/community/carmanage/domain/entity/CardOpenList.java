/*
 * Holds one batch of CardOpenBean records together with a hasMore flag, both set and read through
 * plain accessors. Both setters and the data getter surround their field access with Tracer.tick()
 * and Tracer.trace(0) calls that take no list state. data reads null and hasMore reads false until
 * their setters run, since the flag is a primitive boolean.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import java.util.List;

import unnamed.Tracer;

public class CardOpenList {
  /**
   * Records in this batch; held by reference, so changes to the list made elsewhere show up here.
   */
  private List<CardOpenBean> data;
  
  /**
   * Whether more records exist beyond this batch; defaults to false.
   */
  private boolean hasMore;
  
  /**
   * Returns the stored list itself, read before the Tracer calls, so the caller gets the same
   * object that was passed to setData.
   */
  public List<CardOpenBean> getData() {
    List<CardOpenBean> data = this.data;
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
    Tracer.tick();
    return data;
  }
  
  /**
   * Boolean getter named with the is prefix; returns false if setHasMore was never called.
   */
  public boolean isHasMore() {
    return this.hasMore;
  }
  
  /**
   * Stores the given list without copying or null checks; an empty list and null are both kept as
   * given.
   */
  public void setData(List<CardOpenBean> data) {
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
    Tracer.tick();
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
    Tracer.tick();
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
    Tracer.tick();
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
    Tracer.tick();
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
    // The list is written near the end, so a failure in an earlier Tracer call leaves the previous
    // list in place.
    this.data = data;
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
    Tracer.trace(0);
  }
  
  /**
   * Stores the flag only after all the Tracer calls have completed.
   */
  public void setHasMore(boolean hasMore) {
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
    Tracer.tick();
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
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.tick();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.tick();
    Tracer.tick();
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
    Tracer.tick();
    Tracer.trace(0);
    this.hasMore = hasMore;
  }
}
