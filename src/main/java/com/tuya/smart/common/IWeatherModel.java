package com.tuya.smart.common;

/**
 * The home module's model of a home's weather.
 */
public interface IWeatherModel extends MarkerInterfaceB {
}
