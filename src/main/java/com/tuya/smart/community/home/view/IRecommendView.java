/*
 * Declares an interface with no members, so implementers supply nothing.
 */
package com.tuya.smart.community.home.view;

public interface IRecommendView {
}
