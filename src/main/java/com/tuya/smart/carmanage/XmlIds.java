package com.tuya.smart.carmanage;

/** The car module's keyboard definitions, under the names its code reads them by. */
public final class XmlIds {
    public static final int keyboard_province = R.xml.keyboard_province;
    public static final int keyboard_number_letter = R.xml.keyboard_number_letter;

    private XmlIds() {
    }
}
