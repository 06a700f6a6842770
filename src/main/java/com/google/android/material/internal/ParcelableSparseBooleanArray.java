/*
 * Stores a sparse map from int keys to boolean values and makes it Parcelable by extending
 * SparseBooleanArray. writeToParcel emits three items: the entry count, an int array of keys and a
 * boolean array of values. The CREATOR reads the same three items in the same order through
 * createFromParcelBooleans and re-inserts each pair into an instance presized to the count.
 * Because the count comes first, the reader can allocate both arrays before filling them. A copy
 * constructor turns any SparseBooleanArray into this Parcelable form.
 */
package com.google.android.material.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

import unnamed.Tracer;

/**
 * The values are primitive booleans, so reading them needs no class loader, and CREATOR is a plain
 * Creator rather than a ClassLoaderCreator.
 */
public class ParcelableSparseBooleanArray extends SparseBooleanArray implements Parcelable {
   /**
    * The Parcelable contract looks up this public static field by the name CREATOR to rebuild
    * instances from a Parcel.
    */
   public static final Creator<ParcelableSparseBooleanArray> CREATOR;

   static {
      // It is assigned once, in the static initializer, when the class first initialises.
      CREATOR = new Creator<ParcelableSparseBooleanArray>() {
         // Delegates the entire read to createFromParcelBooleans and returns that instance
         // unchanged.
         @Override
         public ParcelableSparseBooleanArray createFromParcel(Parcel in) {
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
            Tracer.tick();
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
            // The Parcel position advances past the count, the key array and the boolean array
            // during this call.
            ParcelableSparseBooleanArray array = this.createFromParcelBooleans(in);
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
            Tracer.mark(0);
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
            Tracer.mark(0);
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
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            return array;
         }

         // Returns a typed array of null slots built by newArrayOf; nothing is read from the
         // Parcel.
         @Override
         public ParcelableSparseBooleanArray[] newArray(int size) {
            Tracer.mark(0);
            ParcelableSparseBooleanArray[] arrays = this.newArrayOf(size);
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
            Tracer.tick();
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
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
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
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            return arrays;
         }

         // Reads the layout written by writeToParcel. For example, the stream 2, [1, 4], [true,
         // false] becomes the map 1→true, 4→false.
         public ParcelableSparseBooleanArray createFromParcelBooleans(Parcel in) {
            // The count sizes every allocation below. A negative count fails at the array
            // allocations, and zero gives an empty map with nothing read past the two empty
            // arrays.
            int size = in.readInt();
            // Presizing to the count lets the puts below fill the map without growing its storage.
            ParcelableSparseBooleanArray sparseBooleanArray = new ParcelableSparseBooleanArray(size);
            int[] keys = new int[size];
            boolean[] values = new boolean[size];
            // The keys must be read before the values to match the write order. Each fixed-length
            // read checks that the stored array length equals size.
            in.readIntArray(keys);
            in.readBooleanArray(values);

            // The keys were written in ascending order, so each put appends to the end of the
            // freshly created, empty map.
            for(int i = 0; i < size; ++i) {
               sparseBooleanArray.put(keys[i], values[i]);
            }

            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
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
            Tracer.tick();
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
            Tracer.tick();
            Tracer.mark(0);
            return sparseBooleanArray;
         }

         // Creates size null slots. A negative size throws NegativeArraySizeException, and zero
         // yields an empty array.
         public ParcelableSparseBooleanArray[] newArrayOf(int size) {
            Tracer.tick();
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
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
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
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            return new ParcelableSparseBooleanArray[size];
         }
      };
   }

   /**
    * Returns 0, since the object holds only ints and booleans and has no special contents to
    * report.
    */
   @Override
   public int describeContents() {
      Tracer.tick();
      Tracer.mark(0);
      Tracer.mark(0);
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
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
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
      Tracer.tick();
      Tracer.tick();
      return 0;
   }

   /**
    * Writes the count, then the keys, then the values. For 1→true and 4→false, it writes 2, then
    * [1, 4] and [true, false], each array prefixed by Parcel with its own length.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Both arrays are sized from size(), which the loop does not change, so their indexes line
      // up with the map's.
      int[] keys = new int[this.size()];
      boolean[] values = new boolean[this.size()];

      // Index order is ascending key order, so the keys are written sorted and the reader can
      // append each pair.
      for(int i = 0; i < this.size(); ++i) {
         keys[i] = this.keyAt(i);
         values[i] = this.valueAt(i);
      }

      // This count is what createFromParcelBooleans reads first to size its arrays, so it must
      // precede the two arrays.
      dest.writeInt(this.size());
      dest.writeIntArray(keys);
      dest.writeBooleanArray(values);
      Tracer.tick();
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
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.mark(0);
      Tracer.tick();
      Tracer.mark(0);
      Tracer.tick();
   }

   /**
    * Creates an empty map with SparseBooleanArray's default capacity.
    */
   public ParcelableSparseBooleanArray() {
   }

   /**
    * Used by the reader to presize storage to the incoming count; the capacity does not limit how
    * many entries may be added later.
    */
   public ParcelableSparseBooleanArray(int initialCapacity) {
      super(initialCapacity);
   }

   /**
    * Copies every key and value pair from another SparseBooleanArray, leaving the source
    * unchanged. A null argument throws NullPointerException at the first size() call.
    */
   public ParcelableSparseBooleanArray(SparseBooleanArray sparseBooleanArray) {
      super(sparseBooleanArray.size());

      // Reading the source in index order gives ascending keys, so each put appends to this
      // presized map, and a copy of 2→false, 9→true keeps that order.
      for(int i = 0; i < sparseBooleanArray.size(); ++i) {
         this.put(sparseBooleanArray.keyAt(i), sparseBooleanArray.valueAt(i));
      }

   }
}
