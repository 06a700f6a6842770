/*
 * Stores an effective-time setting, made of a condition type plus start, end and loops strings,
 * and moves it through Android Parcels.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EffectiveTimeBean implements Parcelable {

    /**
     * The strings start empty rather than null, so a bean made with the no-argument constructor
     * returns empty text until a setter replaces it.
     */
    String start = "";
    String end = "";
    int condType;
    String loops = "";

    public EffectiveTimeBean() {
    }

    protected EffectiveTimeBean(Parcel in) {
        // Reads condType first and then start, end and loops, the same order writeToParcel uses.
        // This order differs from the field declarations, so keep both methods in step when adding
        // a field.
        condType = in.readInt();
        start = in.readString();
        end = in.readString();
        loops = in.readString();
    }

    public static final Creator<EffectiveTimeBean> CREATOR = new Creator<EffectiveTimeBean>() {
        @Override
        public EffectiveTimeBean createFromParcel(Parcel in) {
            return new EffectiveTimeBean(in);
        }

        @Override
        public EffectiveTimeBean[] newArray(int size) {
            return new EffectiveTimeBean[size];
        }
    };

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getCondType() {
        return condType;
    }

    public void setCondType(int condType) {
        this.condType = condType;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(condType);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(loops);
    }
}
