/*
 * Turns a LocationCity into an option entry for an indexed, sortable list. The display name is the
 * city, and sorting uses the pinyin inherited from LocationCity. The index letter is worked out
 * from the first character of that pinyin, so entries group under A to Z, under a localized
 * positioning label, or under "#". Key and subtitle are null for every instance.
 */
package com.tuya.samrt.scene.condition.position;

import android.text.TextUtils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.index.select.api.ITYOptionEntity;
import com.tuya.smart.scene.condition.R;
import com.tuya.smart.scene.model.condition.LocationCity;

import java.util.regex.Pattern;

import unnamed.Tracer;

/**
 * Adds no fields; every value it reports is either read from the LocationCity state or fixed.
 */
public class CityOption extends LocationCity implements ITYOptionEntity {

    /**
     * Always null, so this option carries no key of its own to tell it apart from other options.
     */
    @Override
    public String getKey() {
        return null;
    }

    /**
     * Shows the city name held by LocationCity.
     */
    @Override
    public String getDisplayName() {
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        return getCity();
    }

    /**
     * No second line of text is offered for any city.
     */
    @Override
    public String getSubtitle() {
        Tracer.mark(0);
        Tracer.mark();
        return null;
    }

    /**
     * Passes the inherited pinyin through unchanged. getIndexLetter reads the pinyin through this
     * method, so an override here also changes the index letter.
     */
    @Override
    public String getSortPinyin() {
        return super.getPinyin();
    }

    // Index letter: first pinyin letter in upper case, the positioning label for "-", else "#".
    @Override
    public String getIndexLetter() {
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        // Null or empty pinyin goes under "#". This check also keeps substring from throwing on an
        // empty string.
        if (TextUtils.isEmpty(getSortPinyin())) {
            return "#";
        }
        // Takes the first UTF-16 char. For example, "beijing" gives "b", which matches the letter
        // pattern and becomes "B".
        String s = getSortPinyin().substring(0, 1);
        // The pattern matches a single ASCII letter only. A first char such as a digit or an
        // accented letter falls through, so "3rd" ends in the "#" branch.
        if (Pattern.compile("[a-zA-Z]").matcher(s).matches()) {
            return s.toUpperCase();
        } else if (TextUtils.equals(s, "-")) {
            // A pinyin that starts with "-" puts the entry under the ty_smart_positioning_address
            // string resource instead of a letter. The resource is looked up through the
            // application context from MicroContext.
            return MicroContext.getAppContext().getString(R.string.ty_smart_positioning_address);
        } else {
            return "#";
        }
    }
}
