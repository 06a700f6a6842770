/*
 * Holds one char in a field and moves it across an Android Parcel as a single int. writeToParcel
 * widens the char to an int, and the CREATOR set up in the static initializer reverses that:
 * createFromParcel passes the Parcel to fromParcel, which reads the int and narrows it back to a
 * char for a new instance, while newArray allocates an array of null slots directly. Each method
 * is interleaved with Tracer.record(0) and Tracer.mark() calls that take no data from the object
 * and whose results go unused. The class is also Serializable with a fixed serialVersionUID.
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.Tracer;

/**
 * ObservableChar stores a char and can be written to and read from a Parcel.
 */
public class ObservableChar extends b implements Parcelable, Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes streams written against the
     * old value fail to deserialize.
     */
    static final long serialVersionUID = 1L;
    /**
     * The only state this class declares and the one value carried through the Parcel. The
     * no-argument constructor leaves it as the char with code 0.
     */
    private char value;

    /**
     * Creates an ObservableChar with no initial value.
     */
    public ObservableChar() {}

    /**
     * Creates an ObservableChar with an initial value.
     *
     * @param value The observable's initial value.
     */
    public ObservableChar(char value) {
        // Stores the char as given. fromParcel calls this after narrowing the int it read back to
        // a char.
        this.value = value;
    }

    /**
     * Always returns 0 when it returns normally, meaning the Parcel data holds no file descriptors
     * or other special objects; the Tracer calls before it do not affect the result.
     */
    @Override
    public int describeContents() {
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        return 0;
    }

    /**
     * Writes the instance as a single int, ignoring flags. All the Tracer calls come before the
     * write and are not given dest, so the Parcel content is only the int written at the end.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        // The char widens to int without sign extension, so the written value lies between 0 and
        // 65535; for example 'A' is written as 65. fromParcel must read exactly one int to stay
        // aligned with this.
        dest.writeInt(value);
    }

    /**
     * The Parcel machinery finds this by its exact name, so it has to stay public, static and
     * called CREATOR; it is assigned once in the static initializer.
     */
    public static final Parcelable.Creator<ObservableChar> CREATOR;

    static {
        // CREATOR is assigned between two runs of Tracer calls. This first run sees it still null,
        // and an exception here would stop the assignment and fail class initialisation.
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        // Anonymous Creator. createFromParcel delegates to fromParcel, while newArray allocates
        // its array itself.
        CREATOR = new Parcelable.Creator<ObservableChar>() {
            public ObservableChar fromParcel(Parcel in) {
                // Reads before any Tracer call. The (char) cast keeps the low 16 bits, so every
                // value writeToParcel can produce comes back unchanged: 65 becomes 'A' again. An
                // int outside that range, such as 65601, would also narrow to 'A'.
                ObservableChar obsChar = new ObservableChar((char) in.readInt());
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                return obsChar;
            }

            @Override
            public ObservableChar[] newArray(int size) {
                // Every slot starts null for the caller to fill. Size 0 gives an empty array, and
                // a negative size throws NegativeArraySizeException before any Tracer call.
                ObservableChar[] observableChars = new ObservableChar[size];
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.mark();
                return observableChars;
            }

            @Override
            public ObservableChar createFromParcel(Parcel source) {
                // Reading stays in fromParcel; the instance it returns is handed back unchanged
                // after the Tracer calls.
                ObservableChar obsChar = fromParcel(source);
                Tracer.mark();
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                Tracer.record(0);
                Tracer.mark();
                Tracer.record(0);
                return obsChar;
            }
        };
        // Runs after CREATOR has been assigned and does not touch it.
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
    }
}
