/*
 * Holds one sub-point of interest (an id, a title, a name, a type description, a snippet text, an
 * integer distance and a LatLonPoint position) and lets it travel through an Android Parcel.
 * Values come in through the four-argument constructor, the setters or the Parcel constructor, and
 * go out through the getters or writeToParcel. The Parcel constructor reads the seven values back
 * in exactly the order writeToParcel writes them, so the two methods must always change together.
 * The static CREATOR is what Parcel-based code uses to rebuild instances (createFromParcel, then
 * readItem, then the Parcel constructor) and to allocate typed arrays. Instances share no state
 * with each other apart from CREATOR.
 */
package com.amap.api.navi.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Tracer;

/**
 * Implementing Parcelable lets an instance be put into a Bundle or Intent and be rebuilt in
 * another component. Every field can be changed through a setter and none is final, so an instance
 * taken from a parcel can be edited freely afterwards.
 */
public class SubPoiItem
  implements Parcelable
{
  /**
   * The Parcelable contract needs a public static final field with exactly this name, and the
   * framework looks it up by reflection when it unmarshals a SubPoiItem. Renaming it, or leaving
   * it unassigned, makes reading from a Parcel fail. It is assigned once, at the end of the static
   * initializer.
   */
  public static final Parcelable.Creator<SubPoiItem> CREATOR;
  /**
   * Plain int that starts at 0. The four-argument constructor never sets it, so it stays 0 until
   * setDistance or the Parcel constructor writes a value. It is written with writeInt and read
   * with readInt, so any int value survives a round trip unchanged.
   */
  private int mDistance;
  /**
   * May be null. writeToParcel stores it with writeValue, which writes a null marker for null, and
   * readValue turns that marker back into null.
   */
  private LatLonPoint mLatLonPoint;
  /**
   * writeString accepts null and readString returns null for it, so a null id survives a parcel
   * round trip. The same holds for the other four String fields.
   */
  private String mPoiId;
  private String mSnippet;
  /**
   * The four-argument constructor leaves this field, and mSubTypeDes, as null. Only the setter or
   * the Parcel constructor gives them a value.
   */
  private String mSubName;
  private String mSubTypeDes;
  private String mTitle;
  
  /**
   * Runs once, when the class is first initialized. All of the Tracer calls run before CREATOR is
   * assigned. If one of them throws, class initialization fails with ExceptionInInitializerError
   * and any later use of the class fails too.
   */
  static
  {
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    // The anonymous creator is a raw Parcelable.Creator, so its methods return Object and
    // Object[]. Assigning it to the typed field is an unchecked conversion, and callers get the
    // typed result only because the returned objects really are SubPoiItem and SubPoiItem[].
    CREATOR = new Parcelable.Creator()
    {
      // Builds one item from the parcel's current read position through the Parcel constructor.
      // That position must be the start of a record written by writeToParcel. The call moves the
      // read position past all seven values, so the next record can be read straight after.
      private static SubPoiItem readItem(Parcel paramAnonymousParcel)
      {
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        // This line does all the reading. Every field comes out of the Parcel constructor in
        // writeToParcel's order, and the item is returned without further change.
        SubPoiItem localSubPoiItem = new SubPoiItem(paramAnonymousParcel);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        return localSubPoiItem;
      }
      
      // This is the framework's entry point for unmarshalling. It hands the parcel to readItem and
      // returns the result as Object because of the raw creator type. The caller casts that result
      // back to SubPoiItem.
      @Override
      public final Object createFromParcel(Parcel paramAnonymousParcel)
      {
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        // The value returned by readItem is passed back as it is. None of the Tracer calls around
        // it read or replace it.
        SubPoiItem localObject = readItem(paramAnonymousParcel);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        return localObject;
      }
      
      // Allocates an array for Parcel code that reads a list of items. Every slot starts as null
      // and is filled later, one slot per createFromParcel call. The array is really a
      // SubPoiItem[], which is why the caller can cast the returned Object[] to it.
      @Override
      public final Object[] newArray(int paramAnonymousInt)
      {
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.traceCode(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceCode(0);
        // The size is used as given. newArray(3) yields three null slots, newArray(0) yields an
        // empty array, and a negative size throws NegativeArraySizeException.
        Object[] localObject = new SubPoiItem[paramAnonymousInt];
        return localObject;
      }
    };
  }
  
  /**
   * The parameters are, in order: the id, the position, the title and the snippet. The position
   * sits second even though the title and snippet are both Strings, so calls that swap the two
   * strings still compile. The distance stays 0 and the sub-name and type description stay null.
   * The LatLonPoint reference is stored as it is, so the caller and this item hold the same
   * object.
   */
  public SubPoiItem(String paramString1, LatLonPoint paramLatLonPoint, String paramString2, String paramString3)
  {
    this.mPoiId = paramString1;
    this.mLatLonPoint = paramLatLonPoint;
    this.mTitle = paramString2;
    this.mSnippet = paramString3;
  }
  
  /**
   * Returns 0 on every call, so the CONTENTS_FILE_DESCRIPTOR bit is never reported for this
   * object. Only the constant is returned; the Tracer calls before it have no part in the result.
   */
  @Override
  public int describeContents()
  {
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    return 0;
  }
  
  /**
   * Returns the stored distance. This is 0 for an item built with the four-argument constructor
   * until setDistance is called.
   */
  public int getDistance()
  {
    int i = this.mDistance;
    return i;
  }
  
  /**
   * Returns the stored reference itself, not a copy, and it can be null. Changes made through the
   * returned object are therefore visible inside this item.
   */
  public LatLonPoint getLatLonPoint()
  {
    // The field is read into a local before the Tracer calls run, so the value returned is the one
    // held at this moment.
    LatLonPoint localLatLonPoint = this.mLatLonPoint;
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    return localLatLonPoint;
  }
  
  /**
   * Returns the stored id, which may be null. The field is read before the Tracer calls that
   * follow.
   */
  public String getPoiId()
  {
    String str = this.mPoiId;
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    return str;
  }
  
  /**
   * Returns the stored snippet. Here the field is read only after the first run of Tracer calls,
   * and if one of those calls throws, nothing is returned.
   */
  public String getSnippet()
  {
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    String str = this.mSnippet;
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    return str;
  }
  
  /**
   * Returns null unless setSubName or the Parcel constructor has given the field a value. The
   * four-argument constructor never sets it.
   */
  public String getSubName()
  {
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    String str = this.mSubName;
    return str;
  }
  
  /**
   * Returns the stored type description. Like the sub-name, it is null for an item built with the
   * four-argument constructor until a setter or the Parcel constructor sets it.
   */
  public String getSubTypeDes()
  {
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    String str = this.mSubTypeDes;
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    return str;
  }
  
  /**
   * Returns the stored title, which the four-argument constructor takes from its third parameter.
   */
  public String getTitle()
  {
    String str = this.mTitle;
    return str;
  }
  
  /**
   * Any int is accepted, including negative values; no range check is made. The value is written
   * to a parcel exactly as given.
   */
  public void setDistance(int paramInt)
  {
    // The assignment comes before every Tracer call, so the new distance is already stored even if
    // a later Tracer call throws.
    this.mDistance = paramInt;
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
  }
  
  /**
   * Accepts null and stores the reference without copying it. The assignment comes after a long
   * run of Tracer calls, so if one of them throws, the old position stays in place.
   */
  public void setLatLonPoint(LatLonPoint paramLatLonPoint)
  {
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    // From this point on, getLatLonPoint and writeToParcel see the new reference.
    this.mLatLonPoint = paramLatLonPoint;
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
  }
  
  /**
   * Accepts null, which survives a parcel round trip. The assignment is the last statement, so a
   * throwing Tracer call before it leaves the old id unchanged.
   */
  public void setPoiId(String paramString)
  {
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    this.mPoiId = paramString;
  }
  
  /**
   * Stores the snippet after the Tracer calls have run. A throw from any of them leaves the
   * previous snippet in place.
   */
  public void setSnippet(String paramString)
  {
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    this.mSnippet = paramString;
  }
  
  /**
   * Besides the Parcel constructor, this is the only way the sub-name gets a value.
   */
  public void setSubName(String paramString)
  {
    this.mSubName = paramString;
  }
  
  /**
   * Besides the Parcel constructor, this is the only way the type description gets a value.
   */
  public void setSubTypeDes(String paramString)
  {
    this.mSubTypeDes = paramString;
  }
  
  /**
   * The title is assigned only after the preceding Tracer calls complete. A null title is
   * accepted.
   */
  public void setTitle(String paramString)
  {
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.trace();
    Tracer.traceCode(0);
    Tracer.traceCode(0);
    Tracer.trace();
    this.mTitle = paramString;
  }
  
  /**
   * Writes seven values in a fixed order: id, title, sub-name, distance, position, snippet, type
   * description. The Parcel constructor reads them in the same order. The flags argument is
   * ignored, so the output is the same whether or not PARCELABLE_WRITE_RETURN_VALUE is set.
   */
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.mPoiId);
    paramParcel.writeString(this.mTitle);
    paramParcel.writeString(this.mSubName);
    // This int sits between the strings. If it were moved or dropped here but not in the Parcel
    // constructor, every later read would decode the wrong bytes. For example, readInt would land
    // on part of a string.
    paramParcel.writeInt(this.mDistance);
    // writeValue writes a type tag before the value, so that null and the concrete type can be
    // told apart on read. The LatLonPoint must be a type that Parcel.writeValue can marshal, or
    // this call throws at runtime.
    paramParcel.writeValue(this.mLatLonPoint);
    paramParcel.writeString(this.mSnippet);
    paramParcel.writeString(this.mSubTypeDes);
  }
  
  /**
   * Used only through CREATOR's readItem here. It mirrors writeToParcel read for read. Adding,
   * removing or reordering a field in one method without doing the same in the other shifts every
   * later read. A round trip of an item with distance 120 and a null sub-name gives back 120 and
   * null.
   */
  public SubPoiItem(Parcel paramParcel)
  {
    this.mPoiId = paramParcel.readString();
    this.mTitle = paramParcel.readString();
    this.mSubName = paramParcel.readString();
    this.mDistance = paramParcel.readInt();
    // The class loader of LatLonPoint is passed so that readValue can find and build that class
    // from the tag written by writeValue. The result is cast without a check, and a null written
    // earlier comes back as null.
    this.mLatLonPoint = (LatLonPoint) paramParcel.readValue(LatLonPoint.class.getClassLoader());
    this.mSnippet = paramParcel.readString();
    this.mSubTypeDes = paramParcel.readString();
  }
}
