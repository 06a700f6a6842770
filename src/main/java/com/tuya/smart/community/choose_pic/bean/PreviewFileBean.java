/*
 * Carries a preview file's URL, an int placeholder value and a FileType, and lets them travel
 * inside an Android Parcel. writeToParcel writes three values in a fixed order: the type's ordinal
 * or -1 for null, then the placeholder int, then the URL string. The Parcel constructor, which
 * CREATOR calls, and readFromParcel read them back in that same order. Changing the order, or
 * adding a value in one of these three places without the others, shifts data into the wrong
 * fields. The type travels as an enum ordinal, so both ends need FileType constants declared in
 * the same order.
 */
package com.tuya.smart.community.choose_pic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FileType;
import unnamed.Tracer;

/**
 * Instances can be flattened with writeToParcel and rebuilt through the static CREATOR. The
 * getters and setters do no validation and accept null for the URL and the type.
 */
public class PreviewFileBean implements Parcelable {

    /**
     * May be null; writeString and readString carry null across the parcel, so a null URL comes
     * back as null.
     */
    private String fileUrl;
    /**
     * Any int round-trips unchanged through writeInt and readInt; defaults to 0 in a bean built
     * with the no-argument constructor.
     */
    private int previewPicPlaceholder;
    /**
     * Null is allowed here; it is written as the sentinel -1, which both readers turn back into
     * null.
     */
    private FileType fileType;

    /**
     * Android locates the Creator through this public static field named CREATOR. It is assigned
     * once, in the static initializer below, when the class is initialized.
     */
    public static final Creator<PreviewFileBean> CREATOR;

    static {
        // Runs once when the class is first initialized. Its only assignment is CREATOR, placed
        // between two runs of Tracer calls, so CREATOR is set only if every Tracer call before it
        // returns normally.
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        // An anonymous Creator that keeps no state of its own; each call builds a new bean or a
        // new array.
        CREATOR = new Creator<PreviewFileBean>() {
            @Override
            public PreviewFileBean createFromParcel(Parcel source) {
                // These calls run before the parcel is touched, so a throw here leaves the
                // parcel's read position where it was.
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                // The bean is created between two Tracer runs and returned unchanged after the
                // second.
                PreviewFileBean bean = new PreviewFileBean(source);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                return bean;
            }

            @Override
            public PreviewFileBean[] newArray(int size) {
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                Tracer.trace();
                Tracer.trace();
                Tracer.traceLevel(0);
                Tracer.trace();
                return new PreviewFileBean[size];
            }
        };
        // These calls run after CREATOR has been assigned, so CREATOR already holds the Creator
        // even if one of them throws.
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
    }

    /**
     * Leaves fileType null, previewPicPlaceholder 0 and fileUrl null; writing such a bean puts -1,
     * 0 and null into the parcel.
     */
    public PreviewFileBean() {
    }

    /**
     * Reads the three values in writeToParcel's order. readFromParcel repeats this code, so a
     * change to either must be made in both.
     */
    protected PreviewFileBean(Parcel in) {
        // The first int in this bean's data is the type ordinal, or -1 for no type.
        int typeOrdinal = in.readInt();
        // Maps -1 back to null and any other value to the constant at that index, so a read of 0
        // gives FileType.values()[0]. A value below -1, or at least values().length, throws
        // ArrayIndexOutOfBoundsException. That happens when the parcel is read from the wrong
        // position or FileType has fewer constants than the writer's.
        this.fileType = typeOrdinal == -1 ? null : FileType.values()[typeOrdinal];
        // The second int is the placeholder, taken exactly as written.
        this.previewPicPlaceholder = in.readInt();
        // The last value is the URL string, null if null was written.
        this.fileUrl = in.readString();
    }

    /**
     * Refills an existing bean from a parcel with the same three reads as the Parcel constructor,
     * overwriting every field. The parcel must be at the start of this bean's data, or later
     * values land in the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        int typeOrdinal = in.readInt();
        this.fileType = typeOrdinal == -1 ? null : FileType.values()[typeOrdinal];
        this.previewPicPlaceholder = in.readInt();
        this.fileUrl = in.readString();
    }

    /**
     * Returns the URL after its Tracer calls; null when unset or when null was read from a parcel.
     */
    public String getFileUrl() {
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        return fileUrl;
    }

    /**
     * Stores the URL after its Tracer calls with no format check; whatever is stored here is what
     * the next writeToParcel writes.
     */
    public void setFileUrl(String fileUrl) {
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        this.fileUrl = fileUrl;
    }

    /**
     * Plain read with no Tracer calls; 0 until a setter or a parcel read supplies another value.
     */
    public int getPreviewPicPlaceholder() {
        return previewPicPlaceholder;
    }

    /**
     * Stores the placeholder between two long Tracer runs. An exception from the first run leaves
     * the old value; one from the second comes after the new value is stored.
     */
    public void setPreviewPicPlaceholder(int previewPicPlaceholder) {
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        // The only statement here that changes the bean; any int, including 0 and negative values,
        // is accepted.
        this.previewPicPlaceholder = previewPicPlaceholder;
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
    }

    /**
     * Returns the type after its Tracer calls; null for a fresh bean or one read back from a -1
     * ordinal.
     */
    public FileType getFileType() {
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        return fileType;
    }

    /**
     * Assigns before its Tracer calls, so the new type is kept even if one of them throws; null is
     * accepted and later written out as -1.
     */
    public void setFileType(FileType fileType) {
        this.fileType = fileType;
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
    }

    /**
     * Returns 0, meaning the flattened form holds no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        return 0;
    }

    /**
     * Writes the fields in the order that the Parcel constructor and readFromParcel read them.
     * flags is not used, so the output is the same for every flags value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All of these run before anything is written, so if one throws, none of this bean's
        // values reach dest.
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        // Encodes the type as its ordinal, or -1 for null: a constant declared third is written as
        // 2, and a null type as -1.
        dest.writeInt(this.fileType == null ? -1 : this.fileType.ordinal());
        // The placeholder goes second, as a plain int.
        dest.writeInt(this.previewPicPlaceholder);
        // The URL goes last; writeString accepts null, which readString returns as null.
        dest.writeString(this.fileUrl);
    }

}
