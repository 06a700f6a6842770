package com.tuya.smart.map.inter;

/** A shape a map model drew (MapPolygon); the app's map screens keep it only as a handle. */
public interface ITuyaMapPolygon {
}
