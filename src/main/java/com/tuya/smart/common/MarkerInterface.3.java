package com.tuya.smart.common;

public interface MarkerInterface {
}
