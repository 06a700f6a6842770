package com.tuya.community.android.car.api;

/**
 * The community car API of one community.
 */
public interface ITuyaCommunityCarService {
}
