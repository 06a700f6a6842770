/*
 * Extends a latitude/longitude point with a share-point name and makes it Parcelable so it can
 * travel through Android Parcels. Writing goes through writeToParcel, which writes the parent's
 * fields and then the name. Reading goes through CREATOR, whose createFromParcel reaches the
 * protected Parcel constructor, which reads in the same order. The name also takes part in equals,
 * hashCode and toString, each of which builds on the parent's result.
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Tracer;

/**
 * 拥有地点名称的经纬度类
 */

public class LatLonSharePoint extends LatLonPoint implements Parcelable {
	/**
	 * Optional place name attached to the coordinates; null is accepted wherever it is used, it is
	 * written after the parent's fields, and it is included in equality, hashing and the string
	 * form.
	 */
	private String sharePointName;

	static {
		// Static initializers run in textual order once per class load, so this block finishes
		// before the CREATOR field below is assigned.
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
	}

	/**
	 * Reports Parcelable flag bits; the method ends by returning 0, which under the Android
	 * contract means the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		return 0;
	}

	/**
	 * Writes the parent's fields first and the name second; the Parcel constructor below reads in
	 * exactly this order, so a new field must be written and read at the same position in both
	 * places or every later read shifts.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// Android's writeString accepts null and readString gives null back, so a missing name
		// survives the round trip unchanged.
		out.writeString(sharePointName);
	}

	/**
	 * 接受一个double类型的纬度，经度，以及地点名称构造一个LatLonSharePoint对象。
	 *
	 * @param latitude     纬度
	 * @param longitude    经度
	 * @param sharePointName 分享的地址名称。
	 */
	public LatLonSharePoint(double latitude, double longitude, String sharePointName) {
		// Coordinates go to the parent; the name is stored as given with no checks, so null or an
		// empty string is accepted.
		super(latitude, longitude);
		this.sharePointName = sharePointName;
	}

	/**
	 * 获得该对象的地址名称
	 *
	 * @return String,代表地址名称.
	 */
	public String getSharePointName() {
		// Returns the stored reference, which may be null if null was passed to the constructor or
		// setter or read from a parcel.
		return sharePointName;
	}

	/**
	 * 设置地址名称
	 * @param sharePointName 地址名称
	 */
	public void setSharePointName(String sharePointName) {
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		// Changing the name changes both hashCode and equals, so an instance should not be renamed
		// while it sits in a hash-based set or serves as a map key.
		this.sharePointName = sharePointName;
	}

	/**
	 * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
	 * the raw Creator type returns Object, which is why the rawtypes and unchecked warnings are
	 * suppressed.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<LatLonSharePoint> CREATOR = new Parcelable.Creator() {
        // Builds one instance through the protected Parcel constructor, which consumes the
        // parent's fields and then the name from the parcel's current read position.
        private static LatLonSharePoint createPoint(Parcel in) {
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            return new LatLonSharePoint(in);
        }

        // Allocates an array of the requested length whose elements all start as null; a negative
        // size throws NegativeArraySizeException.
        private static LatLonSharePoint[] newPointArray(int size) {
            return new LatLonSharePoint[size];
        }

        // Called by the platform while unmarshalling; it delegates to createPoint and returns the
        // new instance typed as Object, as the raw Creator interface requires.
        @Override
        public final Object createFromParcel(Parcel in) {
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            // Reading advances the parcel's position past this object's data, so whatever follows
            // in the parcel starts where this object's name ended.
            LatLonSharePoint localLatLonSharePoint = createPoint(in);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            return localLatLonSharePoint;
        }

        // Used when reading arrays of this type; the result comes from newPointArray, so a size of
        // 3 yields a three-slot array of nulls for the caller to fill.
        @Override
        public final Object[] newArray(int size) {
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            LatLonSharePoint[] arrayOfLatLonSharePoint;
            arrayOfLatLonSharePoint = newPointArray(size);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            return arrayOfLatLonSharePoint;
        }
    };

	/**
	 * Restores an instance from a Parcel: the parent constructor reads its fields first, leaving
	 * the read position at the name, which readString then consumes. CREATOR reaches this
	 * constructor through createPoint.
	 */
	protected LatLonSharePoint(Parcel in) {
		super(in);
		sharePointName = in.readString();
	}

	/**
	 * Combines the parent's hash with the name's hash using the usual multiply-by-31 scheme; for
	 * example, if the parent hash is 7 and the name is null, the result is 31 * 7 + 0 = 217.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null name contributes 0, which matches equals, since equals treats two null names as
		// equal.
		result = prime * result
				+ ((sharePointName == null) ? 0 : sharePointName.hashCode());

		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		return result;
	}

	/**
	 * Equal only when the parent's equals accepts obj, the runtime classes are identical and the
	 * names match, with two null names counting as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		// The identity shortcut skips the parent and name comparisons.
		if (this == obj) {
			return true;
		}
		// The parent check comes first, so coordinates are compared before classes, and
		// obj.getClass() below runs only after the parent has accepted obj.
		if (!super.equals(obj)) {
			return false;
		}
		// Exact class comparison rather than instanceof: a plain LatLonPoint with the same
		// coordinates, or any subclass of this class, never counts as equal to this instance.
		if (getClass() != obj.getClass()) {
			return false;
		}
		LatLonSharePoint other = (LatLonSharePoint) obj;
		// Null-safe name comparison: null matches only null; otherwise String.equals decides, so
		// names that differ only in letter case are unequal.
		if (sharePointName == null) {
			if (other.sharePointName != null) {
				return false;
			}
		} else if (!sharePointName.equals(other.sharePointName)) {
			return false;
		}
		return true;
	}

	/**
	 * Appends a comma and the name to the parent's text; a null name shows up as the word null,
	 * because string concatenation turns a null reference into that text.
	 */
	@Override
	public String toString() {
		String s = super.toString() + "," + sharePointName;
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.step(0);
		Tracer.mark();
		Tracer.mark();
		Tracer.mark();
		return s;
	}
}
