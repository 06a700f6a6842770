/*
 * Holds a code string and a float cost and moves them across Android process or component
 * boundaries through Parcel. writeToParcel appends code and then cost. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so a written instance rebuilds into
 * the same pair of values. Neither field is assigned anywhere after construction, so each instance
 * keeps the values it was built or unparceled with, and the getters only read them.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Tracer;

public class RailwaySpace implements Parcelable {

    /**
     * Returns 0, declaring no special contents such as file descriptors in the flattened form;
     * only a string and a float are written, so no flag bit applies.
     */
    @Override
    public int describeContents() {
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
        return 0;
    }

    /**
     * The flags argument is never read, so the output is the same in every write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace();
		// Order matters: code goes first and cost second, matching the reads in the Parcel
		// constructor, and swapping either side would make readString consume the float's bytes. A
		// null code is written as Parcel's null marker and read back as null.
		dest.writeString(code);
		dest.writeFloat(cost);
	}

	/**
	 * Stores both values as given with no check, so code may be null and cost may be negative,
	 * zero or NaN.
	 */
	public RailwaySpace(String code, float cost) {
		this.code = code;
		this.cost = cost;
	}

	/**
	 * Must read exactly what writeToParcel wrote, in the same order; for example an instance built
	 * with ("X", 2.5f) writes "X" then 2.5f, and this constructor restores code "X" and cost 2.5f.
	 * Being protected, it is reached through CREATOR from outside the package and subclasses.
	 */
	protected RailwaySpace(Parcel in) {
		code = in.readString();
		cost = in.readFloat();
	}

	/**
	 * Returns the stored code, which is null when it was constructed or unparceled as null; none
	 * of the Tracer calls receive this object's state.
	 */
	public String getCode() {
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		return code;
	}

	/**
	 * Copies the field into a local and returns that copy, so the result equals the cost given at
	 * construction or read from the parcel.
	 */
	public float getCost() {
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		float cost = this.cost;
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		return cost;
	}

	static {
		// Runs once when the class is initialized, before CREATOR is assigned, because static
		// initializers execute in textual order.
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
		Tracer.trace();
		Tracer.trace(0);
	}

    /**
     * Android looks this field up by the name CREATOR to unparcel the type, so it must stay public
     * and static and keep that name.
     */
    public static final Creator<RailwaySpace> CREATOR = new Creator<RailwaySpace>() {
        // Delegates to the Parcel constructor, which reads from the parcel's current position, so
        // the parcel must be positioned at the start of data that writeToParcel produced.
        @Override
        public RailwaySpace createFromParcel(Parcel source) {
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();

			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			RailwaySpace space = new RailwaySpace(source);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			return space;
        }

        // Returns an array of the requested length with every element null, for callers that fill
        // it with unparceled instances.
        @Override
        public RailwaySpace[] newArray(int size) {
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace();
			Tracer.trace();
			Tracer.trace();
			Tracer.trace(0);
			Tracer.trace(0);
			// A negative size makes this allocation throw NegativeArraySizeException.
			return new RailwaySpace[size];
        }
    };

	/**
	 * Assigned only by the two constructors; no method in the class changes it afterwards.
	 */
	private String code;
	/**
	 * Like code, assigned only at construction; it is carried through the parcel as a raw float,
	 * so zero and negative values come back unchanged.
	 */
	private float cost;
	
}
