/*
 * Stores a sparse map from int keys to Parcelable values and lets it travel through a Parcel, by
 * extending SparseArray and implementing Parcelable. writeToParcel flattens the entries into three
 * items, in index order: an entry count, an int array of keys and a Parcelable array of values.
 * The Parcel constructor reads those three items back in the same order and re-inserts each pair.
 * Both createFromParcel overloads of the static CREATOR end in that constructor and differ only in
 * the class loader passed for the values. Writer and reader must keep the same item order and
 * types, or decoding misreads the stream.
 */
package com.google.android.material.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import unnamed.Tracer;

/**
 * Keys are unique and kept in ascending order by SparseArray, so walking indexes with keyAt and
 * valueAt yields the pairs sorted by key. Any Parcelable type may be stored, but the reading side
 * must be able to resolve each value's class through the loader it supplies.
 */
public class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {
   /**
    * The Parcelable contract requires this public static field to be named CREATOR. Because it is
    * a ClassLoaderCreator, callers that hold a class loader can hand it through to the value
    * decoding.
    */
   public static final Creator<ParcelableSparseArray> CREATOR;

   static {
      // It is assigned in the static initializer, so it is set once when the class initialises,
      // before any Parcel read can reach it.
      CREATOR = new ClassLoaderCreator<ParcelableSparseArray>() {
         // This overload is used when no class loader is supplied. It delegates to
         // createFromParcelDefault, which passes a null loader to the Parcel constructor.
         @Override
         public ParcelableSparseArray createFromParcel(Parcel source) {
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            // The whole decode happens inside this call, which reads the count, keys and values
            // from the current Parcel position onward.
            ParcelableSparseArray array = this.createFromParcelDefault(source);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            return array;
         }

         // Allocates an array of the requested length whose slots all start null; no data is read
         // from any Parcel here.
         @Override
         public ParcelableSparseArray[] newArray(int size) {
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            // Delegates to newParcelableArray, so both paths produce the same typed array.
            return this.newParcelableArray(size);
         }

         // This overload is used when the caller has a class loader. The loader is forwarded
         // unchanged so the Parcelable values can be resolved through it rather than with a null
         // loader.
         @Override
         public ParcelableSparseArray createFromParcel(Parcel source, ClassLoader loader) {
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            // Returns the fresh instance built from the stream; the Parcel position ends after the
            // values array.
            return this.createFromParcelWithLoader(source, loader);
         }

         // Creates an array of size null references. Zero yields an empty array, and a negative
         // size throws NegativeArraySizeException, as any Java array creation does.
         public ParcelableSparseArray[] newParcelableArray(int size) {
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            // The element type is ParcelableSparseArray rather than Object, so callers can store
            // the result directly in a typed array.
            ParcelableSparseArray[] arrays = new ParcelableSparseArray[size];
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            return arrays;
         }

         // This thin wrapper keeps whatever loader the caller gave, including null, and adds no
         // checks of its own.
         public ParcelableSparseArray createFromParcelWithLoader(Parcel in, ClassLoader loader) {
            return new ParcelableSparseArray(in, loader);
         }

         // This variant is the same as the loader variant but fixes the loader to null, which
         // leaves the choice of loader to Parcel.readParcelableArray.
         public ParcelableSparseArray createFromParcelDefault(Parcel in) {
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            // A null loader is passed on purpose, matching the single-argument createFromParcel
            // contract.
            ParcelableSparseArray array = new ParcelableSparseArray(in, null);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            return array;
         }
      };
   }

   /**
    * Returns 0, so no special contents flags are reported for this object.
    */
   @Override
   public int describeContents() {
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      return 0;
   }

   /**
    * Writes the entry count, then the keys, then the values, in that order. For a map holding 3→A
    * and 7→B, it writes 2, then the int array [3, 7] (which Parcel prefixes with its own length,
    * 2), then A and B through writeParcelableArray.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      // The size is read once, and the loop and both arrays use it, so keys[i] and items[i] always
      // describe the same entry.
      int N = this.size();
      int[] keys = new int[N];
      Parcelable[] items = new Parcelable[N];

      // Index order in a SparseArray is ascending key order, so keys[] is written sorted and the
      // reader's put calls each append at the end.
      for(int i = 0; i < N; ++i) {
         keys[i] = this.keyAt(i);
         items[i] = this.valueAt(i);
      }

      // The constructor reads this count first to size its key array. writeIntArray also records
      // the array's own length, so the two values must agree on the reading side.
      dest.writeInt(N);
      dest.writeIntArray(keys);
      // The flags are forwarded to each value's own writeToParcel. A null value is recorded as a
      // null entry and comes back as null.
      dest.writeParcelableArray(items, flags);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.tick();
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.tick();
      Tracer.tick();
      Tracer.tick();
      Tracer.mark(0);
   }

   /**
    * Creates an empty map; entries are added through the inherited put.
    */
   public ParcelableSparseArray() {
   }

   /**
    * Rebuilds the map from the layout written by writeToParcel and must read in exactly that
    * order: count, keys, values. The loader is handed to readParcelableArray to resolve the value
    * classes, and null is accepted.
    */
   public ParcelableSparseArray(Parcel source, ClassLoader loader) {
      int count = source.readInt();
      int[] keys = new int[count];
      // readIntArray fills the preallocated array and checks that the stored length equals count,
      // throwing on a mismatch rather than reading partially.
      source.readIntArray(keys);
      // The values come back as a plain Parcelable[] and are stored as they are, without a cast to
      // a narrower type.
      Parcelable[] values = source.readParcelableArray(loader);

      // Since the map starts empty and the keys arrive in ascending order, each put appends at the
      // end. With keys [3, 7] and values [A, B], the result is 3→A, 7→B. A repeated key, which
      // writeToParcel cannot produce, would keep only its last value.
      for(int i = 0; i < count; ++i) {
         this.put(keys[i], values[i]);
      }

   }
}
