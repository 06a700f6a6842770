/*
 * Holds the data of one planned route and hands each part out through its own getter. This covers
 * totals, start, end and via points, segments, guide groups, labels, incidents, cameras, city
 * codes, restriction and forbidden-line data. Every getter returns the stored field as is, so
 * arrays and objects are shared with the caller by reference. Many getters also run a run of
 * Tracer.mark(0) and Tracer.step() calls around the field read; none of those calls receives route
 * data. getSegment is the one method with logic: it checks the index against segmentCount and then
 * indexes the array from getRouteSegment.
 */
package com.autonavi.ae.route;

import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.guide.NaviRouteDifferentInfo;

import unnamed.Tracer;

/**
 * Plain data holder: no method here computes or changes a value; each getter reads exactly one
 * field.
 */
public class Route {
	/**
	 * Upper bound for getSegment's index check, so it has to agree with the length of
	 * routeSegment.
	 */
	private int segmentCount;
	private int routeLength;
	private int tollCost;
	private int routeTime;
	/**
	 * Start point as a NaviLatLng; returned by getStartPoi.
	 */
	private NaviLatLng startPoi;
	private NaviLatLng endPoi;
	/**
	 * Via points between start and end, returned as the same array instance by getWayPoi.
	 */
	private NaviLatLng[] wayPoi;
	private String mainRoadName;
	/**
	 * Read by getRouteBound, whose name differs from this field's name.
	 */
	private double[] bound;
	/**
	 * Segments of the route; getSegment trusts segmentCount to describe how many entries this
	 * array has.
	 */
	private RouteSegment[] routeSegment;
	private RouteGuideGroup[] guideGroups;
	private LabelInfo[] label;
	private RouteIncident[] routeIncident;
	private RouteCamera[] cameras;
	/**
	 * City adcodes as plain ints, returned by getCityAdCodeList.
	 */
	private int[] cityAdCodeList;
	/**
	 * Returned by getForbiddenLineInfo; the getter name is singular although the field holds an
	 * array.
	 */
	private ForbiddenLineInfo[] forbiddenLineInfos;
	/**
	 * Returned by getLineIconPoints, whose name differs from this field's name.
	 */
	private LineIconPoint[] lineIcon;
	private RestrictionInfo restrictionInfo;
	private NaviRouteDifferentInfo[] routeDiffInfo;
	/**
	 * Identifier of this path, held as a long and returned by getPathId.
	 */
	private long pathId;
	private ForbiddenWideHighWeightInfo[] forbiddenWideHighWeightInfo;

	/**
	 * Returns the stored array directly, with no Tracer calls, so callers that change its elements
	 * change this route.
	 */
	public RouteGuideGroup[] getGuideGroups() {
		return guideGroups;
	}
	/**
	 * 获得标签信息
	 */
	public LabelInfo[] getLabel() {
		// The Tracer calls here pass only the constant 0 or nothing, so they take no route data;
		// the result is the label field as read further down.
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		// The field is captured into a local here, and that local is what the method returns after
		// the remaining Tracer calls.
		LabelInfo[] label = this.label;
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		return label;
	}
	/**
	 * 获得方案对应的路况信息
	 */
	public RouteIncident[] getRouteIncident() {
		// Unlike getLabel, this getter reads routeIncident only in the return statement, after all
		// Tracer calls have run.
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		// Returns the same array reference that is stored, or null if the field was never set.
		return routeIncident;
	}

	/**
	 * Returns the bound field; the value is read once into a local partway through the Tracer
	 * calls.
	 */
	public double[] getRouteBound() {
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		// This local read is the only access to bound, so the value returned is the field's value
		// at this point.
		double[] bound = this.bound;
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		return bound;
	}
	/**
	 * 获得摄像头信息
	 */
	public RouteCamera[] getCameras() {
		// Reads cameras before any Tracer call, so the returned reference is fixed at entry.
		RouteCamera[] cameras = this.cameras;
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		return cameras;
	}
	
	/**
	 * 获得市的adcode
	 */
	public int[] getCityAdCodeList() {
		// Returns the cityAdCodeList array; the Tracer calls around the read carry no route data.
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		// The single read of the field; the local is returned unchanged at the end.
		int[] cityAdCodeList = this.cityAdCodeList;
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		return cityAdCodeList;
	}
	
	/**
	 * Returns forbiddenLineInfos, read once at entry and returned after the Tracer calls.
	 */
	public ForbiddenLineInfo[] getForbiddenLineInfo() {
		ForbiddenLineInfo[] forbiddenLineInfos = this.forbiddenLineInfos;
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		return forbiddenLineInfos;
	}
	
	/**
	 * Direct return of lineIcon with no Tracer calls.
	 */
	public LineIconPoint[] getLineIconPoints() {
		return lineIcon;
	}

	public RouteSegment[] getRouteSegment() {
		// getSegment calls this getter, so each getSegment call also runs the Tracer calls that
		// follow.
		RouteSegment[] routeSegment = this.routeSegment;
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		return routeSegment;
	}
	
	/**
	 * Returns the segment at index, or null when the index is out of range; for example, with
	 * segmentCount 3, indexes 0 to 2 are read and -1 or 3 give null.
	 */
	public RouteSegment getSegment(int index) {
		// The range comes from segmentCount, not from the array's length, so both values must
		// agree for the lookup at the end to stay within bounds.
		if (index >= segmentCount || index < 0) {
			return null;
		}
		// Goes through getRouteSegment rather than the field, so a null array here would throw
		// once the index has passed the check.
		return getRouteSegment()[index];
	}

	/**
	 * Reports the stored count that getSegment uses as its bound.
	 */
	public int getSegmentCount() {
		return segmentCount;
	}

	public int getRouteLength() {
		// Returns routeLength; the int is copied into a local midway through the Tracer calls.
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		// Single read of routeLength; the returned value is this copy.
		int routeLength = this.routeLength;
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		return routeLength;
	}

	public int getRouteTime() {
		// Reads routeTime first and then makes three Tracer calls before returning it.
		int routeTime = this.routeTime;
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		return routeTime;
	}

	public int getTollCost() {
		// Returns tollCost, which is read only at the return after all Tracer calls.
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		return tollCost;
	}

	public NaviLatLng getStartPoi() {
		// startPoi is captured first; the four Tracer calls after it do not affect the returned
		// reference.
		NaviLatLng startPoi = this.startPoi;
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		return startPoi;
	}

	public NaviLatLng getEndPoi() {
		// Direct return of endPoi with no Tracer calls.
		return endPoi;
	}

	public NaviLatLng[] getWayPoi() {
		// Returns the wayPoi array by reference, read once near the end of the method.
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		// The only read of wayPoi; this local is the return value.
		NaviLatLng[] wayPoi = this.wayPoi;
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		return wayPoi;
	}

	public String getMainRoadName() {
		// Returns mainRoadName, read only at the final return after the Tracer calls.
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		return mainRoadName;
	}
	
	/**
	 * 获得路线对应的车辆限行信息
	 */
	public RestrictionInfo getRestrictionInfo() {
		// Returns the stored RestrictionInfo reference, read once midway through the Tracer calls.
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		// Single read of restrictionInfo; the local is returned after the remaining calls.
		RestrictionInfo restrictionInfo = this.restrictionInfo;
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		return restrictionInfo;
	}
	
	public NaviRouteDifferentInfo[] getRouteDiffInfo() {
		// Direct return of routeDiffInfo, an array of NaviRouteDifferentInfo, with no Tracer
		// calls.
		return routeDiffInfo;
	}
	
	/**
	 * 获得这条路径的id
	 */
	public long getPathId() {
		// Plain field return with no Tracer calls.
		return pathId;
	}
	
	public ForbiddenWideHighWeightInfo[] getForbiddenWideHighWeightInfo(){
		// Returns forbiddenWideHighWeightInfo, read near the end of the method and returned after
		// one more mark call.
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.mark(0);
		Tracer.step();
		Tracer.step();
		Tracer.step();
		// The only access to the field; the array reference captured here is returned as is.
		ForbiddenWideHighWeightInfo[] forbiddenWideHighWeightInfo = this.forbiddenWideHighWeightInfo;
		Tracer.mark(0);
		return forbiddenWideHighWeightInfo;
	}
}
