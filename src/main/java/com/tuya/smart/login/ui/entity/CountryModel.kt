/*
 * Holds an immutable country code and name, either of which may be null.
 */
package com.tuya.smart.login.ui.entity

open class CountryModel(countryCode: String?, countryName: String?) {
    val countryCode: String?
    val countryName: String?

    init {
        this.countryCode = countryCode
        this.countryName = countryName
    }
}
