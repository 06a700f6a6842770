/*
 * Turns the layout resource ids and root-view tags of five car-management layouts into their
 * generated binding classes for the Android data binding library. A static SparseIntArray maps
 * each R.layout id to a local code from 1 to 5. getDataBinder(View) uses that code to pick a
 * switch case, checks the root view's tag string, and then either builds the matching binding or
 * throws. getLayoutId works the other way: it turns a tag such as "layout/item_monthly_order_0"
 * back into its R.layout id through a HashMap that InnerLayoutIdLookup builds on first use.
 * Layouts outside the five give null or 0, and collectDependencies names two further mappers to
 * consult for other layouts.
 */
package com.tuya.smart.carmanage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityCarOpenCardDetailBinding;
import unnamed.FragmentCarMonthlyOrderListBinding;
import unnamed.FragmentCarOpenCardRecordBinding;
import unnamed.ItemCarOpenCardRecordBinding;
import unnamed.ItemMonthlyOrderBinding;
import unnamed.Tracer;

/**
 * Holds no per-instance state, since both lookup tables are static, so every instance of this
 * mapper answers each call the same way.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of these layouts"; a layout given code 0 could never reach
   * its switch case.
   */
  private static final int LAYOUT_ACTIVITYCAROPENCARDDETAIL = 1;

  private static final int LAYOUT_FRAGMENTCARMONTHLYORDERLIST = 2;

  private static final int LAYOUT_FRAGMENTCAROPENCARDRECORD = 3;

  private static final int LAYOUT_ITEMCAROPENCARDRECORD = 4;

  private static final int LAYOUT_ITEMMONTHLYORDER = 5;

  /**
   * Keys are the generated R.layout ids and values are the LAYOUT_* codes that the switch in
   * getDataBinder dispatches on. The table is filled once during class initialization by the block
   * below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Each R.layout id must be paired with the code whose switch case builds the binding for that
    // same layout. If two values were swapped, a view would be sent to the other layout's case,
    // fail that case's exact tag comparison and raise IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_open_card_detail, LAYOUT_ACTIVITYCAROPENCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_monthly_order_list, LAYOUT_FRAGMENTCARMONTHLYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_open_card_record, LAYOUT_FRAGMENTCAROPENCARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_open_card_record, LAYOUT_ITEMCAROPENCARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monthly_order, LAYOUT_ITEMMONTHLYORDER);
  }

  /**
   * Builds the binding for a single inflated root view through three steps in order: narrow the
   * layout id to a local code, require a non-null tag, then require the exact tag string the case
   * expects. A new binding is returned only when all three hold. Otherwise the method throws for a
   * known layout, or returns null for an unknown one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that the static block did not add, for example a layout handled by one of the
    // dependency mappers, yields 0 here and goes straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the stored codes are 1 to 5, this test means the same as "the key is present in the
    // table".
    if(localizedLayoutId > 0) {
      // Tags are compared as "literal".equals(tag), so a tag object that is not a String just
      // fails the match; it does not cause a ClassCastException.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a miss: a RuntimeException is
      // thrown instead of null being returned, so callers never silently receive no binding for
      // one of these five layouts.
      if(tag == null) {
        // The exception is constructed before the Tracer calls and thrown after them; since a
        // Throwable records its stack trace when it is constructed, the trace points at this line
        // rather than at the throw.
        RuntimeException exception = new RuntimeException("view must have a tag");
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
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
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.traceLevel(0);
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
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.traceLevel(0);
        Tracer.trace();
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
        throw exception;
      }
      // Every case either returns a binding or throws, so a known code never falls out of the
      // switch into the trailing null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAROPENCARDDETAIL: {
          // The view must carry exactly "layout/activity_car_open_card_detail_0". A tag with
          // another suffix such as "_1", or with another layout's name, fails this comparison and
          // leads to the IllegalArgumentException below.
          if("layout/activity_car_open_card_detail_0".equals(tag)) {
            // Each binding is given the component and the root view, and a new instance is created
            // on every call; nothing is cached between calls.
            ActivityCarOpenCardDetailBinding binding = new ActivityCarOpenCardDetailBinding(component, view);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceLevel(0);
            Tracer.traceLevel(0);
            Tracer.trace();
            Tracer.traceLevel(0);
            return binding;
          }
          // The message includes the received tag, so a log shows which tag the view actually
          // carried when it did not match the expected one.
          IllegalArgumentException exception = new IllegalArgumentException("The tag for activity_car_open_card_detail is invalid. Received: " + tag);
          Tracer.trace();
          Tracer.traceLevel(0);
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
          throw exception;
        }
        // Code 2; as in every case, the tag check is exact string equality with no trimming and no
        // case folding.
        case  LAYOUT_FRAGMENTCARMONTHLYORDERLIST: {
          if("layout/fragment_car_monthly_order_list_0".equals(tag)) {
            FragmentCarMonthlyOrderListBinding binding = new FragmentCarMonthlyOrderListBinding(component, view);
            Tracer.traceLevel(0);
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
            Tracer.traceLevel(0);
            Tracer.traceLevel(0);
            Tracer.traceLevel(0);
            Tracer.trace();
            Tracer.traceLevel(0);
            Tracer.traceLevel(0);
            Tracer.trace();
            Tracer.traceLevel(0);
            Tracer.traceLevel(0);
            return binding;
          }
          IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_car_monthly_order_list is invalid. Received: " + tag);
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
          Tracer.traceLevel(0);
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.trace();
          Tracer.trace();
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.traceLevel(0);
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.trace();
          throw exception;
        }
        // Code 3. Its tag and the tag of case 4, item_car_open_card_record, differ only in their
        // prefix, so the comparison on the full string is what keeps the two record layouts apart.
        case  LAYOUT_FRAGMENTCAROPENCARDRECORD: {
          if("layout/fragment_car_open_card_record_0".equals(tag)) {
            FragmentCarOpenCardRecordBinding binding = new FragmentCarOpenCardRecordBinding(component, view);
            Tracer.trace();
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
            Tracer.traceLevel(0);
            Tracer.traceLevel(0);
            Tracer.trace();
            Tracer.traceLevel(0);
            Tracer.trace();
            Tracer.trace();
            Tracer.traceLevel(0);
            return binding;
          }
          IllegalArgumentException exception = new IllegalArgumentException("The tag for fragment_car_open_card_record is invalid. Received: " + tag);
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
          Tracer.trace();
          Tracer.trace();
          Tracer.traceLevel(0);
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
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.traceLevel(0);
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
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.trace();
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.traceLevel(0);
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
          Tracer.trace();
          Tracer.trace();
          Tracer.trace();
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.trace();
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.traceLevel(0);
          Tracer.traceLevel(0);
          Tracer.trace();
          Tracer.traceLevel(0);
          throw exception;
        }
        // Code 4. If the two record layouts' entries in the static block were mixed up, each view
        // would reach the other's case and fail its tag check here.
        case  LAYOUT_ITEMCAROPENCARDRECORD: {
          if("layout/item_car_open_card_record_0".equals(tag)) {
            ItemCarOpenCardRecordBinding binding = new ItemCarOpenCardRecordBinding(component, view);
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
            Tracer.traceLevel(0);
            Tracer.trace();
            Tracer.traceLevel(0);
            Tracer.traceLevel(0);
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
            Tracer.trace();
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
            Tracer.trace();
            Tracer.traceLevel(0);
            return binding;
          }
          IllegalArgumentException exception = new IllegalArgumentException("The tag for item_car_open_card_record is invalid. Received: " + tag);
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
          Tracer.traceLevel(0);
          Tracer.trace();
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.traceLevel(0);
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
          Tracer.traceLevel(0);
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
          Tracer.traceLevel(0);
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
          Tracer.traceLevel(0);
          Tracer.traceLevel(0);
          Tracer.trace();
          Tracer.trace();
          Tracer.traceLevel(0);
          Tracer.trace();
          throw exception;
        }
        // Worked path: R.layout.item_monthly_order maps to 5 in the lookup, so case 5 is taken,
        // and a view tagged "layout/item_monthly_order_0" gets a new ItemMonthlyOrderBinding; any
        // other tag on that view ends in the exception below.
        case  LAYOUT_ITEMMONTHLYORDER: {
          if("layout/item_monthly_order_0".equals(tag)) {
            ItemMonthlyOrderBinding binding = new ItemMonthlyOrderBinding(component, view);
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
            return binding;
          }
          IllegalArgumentException exception = new IllegalArgumentException("The tag for item_monthly_order is invalid. Received: " + tag);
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
          throw exception;
        }
      }
    }
    // Reached only when the layout id is not one of the five, because every known code returns or
    // throws inside the switch. Returning null leaves that layout to other mappers.
    Tracer.traceLevel(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceLevel(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceLevel(0);
    Tracer.trace();
    Tracer.traceLevel(0);
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. It returns null for a null or
   * empty array and for every layout id, including the five known ones. Its only other outcome is
   * the RuntimeException thrown when the first view of a known layout has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    Tracer.traceLevel(0);
    Tracer.traceLevel(0);
    // This guard runs before any indexing, so that views[0] below cannot raise a
    // NullPointerException or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray is used here, so an unknown id gives 0 and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; no other element of the array is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id. It returns 0 both for a null tag and for
   * a tag missing from the table, so a caller cannot tell those two cases apart from the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap accepts a null key, so the null case is handled explicitly. This branch also never
    // touches InnerLayoutIdLookup, so it never triggers that class's initialization.
    if (tag == null) {
      Tracer.trace();
      Tracer.trace();
      Tracer.traceLevel(0);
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
      Tracer.trace();
      Tracer.traceLevel(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.traceLevel(0);
      Tracer.trace();
      Tracer.traceLevel(0);
      Tracer.traceLevel(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace();
      Tracer.traceLevel(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.traceLevel(0);
      Tracer.traceLevel(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace();
      Tracer.trace();
      Tracer.trace();
      Tracer.traceLevel(0);
      Tracer.trace();
      Tracer.traceLevel(0);
      Tracer.traceLevel(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.traceLevel(0);
      Tracer.traceLevel(0);
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, which builds sKeys;
    // Java class initialization runs that once, even when several threads arrive at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing tag is turned into
    // 0 explicitly. For example, "layout/item_monthly_order_1" is not a key, so the lookup gives
    // null and the method returns 0.
    int layoutId = tmpVal == null ? 0 : tmpVal;
    Tracer.trace();
    Tracer.trace();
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
    Tracer.traceLevel(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.traceLevel(0);
    Tracer.trace();
    return layoutId;
  }

  /**
   * Lists the other mappers to consult for layouts this one does not know. A new list holding new
   * mapper instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    Tracer.traceLevel(0);
    Tracer.trace();
    Tracer.traceLevel(0);
    Tracer.trace();
    Tracer.traceLevel(0);
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The order is fixed: the androidx base adapters mapper comes first, then the mapper from
    // com.tuya.community.base.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tuya.community.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag table, kept separate so that the HashMap is built only when
   * getLayoutId first reads it, not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, and the two sets must
     * stay in step; otherwise a tag could resolve here yet be rejected there, or be accepted there
     * yet give 0 here.
     */
    static final HashMap<String, Integer> sKeys;

    static {
      Tracer.trace();
      Tracer.traceLevel(0);
      Tracer.traceLevel(0);
      Tracer.traceLevel(0);
      Tracer.traceLevel(0);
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
      Tracer.traceLevel(0);
      Tracer.trace();
      // Sized for the five puts below. Adding a layout needs an entry here, an entry in
      // INTERNAL_LAYOUT_ID_LOOKUP, a new LAYOUT_* code and a matching switch case in
      // getDataBinder.
      sKeys = new HashMap<String, Integer>(5);
      // Each key follows the pattern "layout/<layout name>_0", and its value is the R.layout id
      // registered under the same name in the static block of the outer class.
      sKeys.put("layout/activity_car_open_card_detail_0", R.layout.activity_car_open_card_detail);
      sKeys.put("layout/fragment_car_monthly_order_list_0", R.layout.fragment_car_monthly_order_list);
      sKeys.put("layout/fragment_car_open_card_record_0", R.layout.fragment_car_open_card_record);
      sKeys.put("layout/item_car_open_card_record_0", R.layout.item_car_open_card_record);
      sKeys.put("layout/item_monthly_order_0", R.layout.item_monthly_order);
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
      Tracer.traceLevel(0);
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
      Tracer.traceLevel(0);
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
      Tracer.traceLevel(0);
      Tracer.trace();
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
    }
  }
}
