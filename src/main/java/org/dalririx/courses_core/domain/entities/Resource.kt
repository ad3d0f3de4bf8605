/*
 * Immutable titled resource that can travel through a Parcel; id defaults to 0, while title and
 * body default to null.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Resource(
        val id: Int = 0,
        val title: String? = null,
        val body: String? = null
) : Parcelable
