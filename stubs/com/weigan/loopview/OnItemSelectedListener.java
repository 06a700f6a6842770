/*
 * Stands in for the LoopView wheel picker library (com.weigan:loopview): told the index of the item
 * the wheel comes to rest on.
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void a(int index);
}
