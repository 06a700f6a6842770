package com.tuya.community.android.car.api;

/**
 * Cars and parking of one community.
 */
public interface ITuyaCommunityCarService {
}
