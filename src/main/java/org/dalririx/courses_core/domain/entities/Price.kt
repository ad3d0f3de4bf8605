/*
 * Immutable pricing record that can travel through a Parcel; every field, including retailPrice,
 * may be null.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Equality compares all five fields.
 */
@Parcelize
data class Price(
        val tierStem: String? = null,
        val tierName: String? = null,
        val countryCode: String? = null,
        val currencyCode: String? = null,
        val retailPrice: Double? = null
) : Parcelable
