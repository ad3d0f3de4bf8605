/*
 * Parcelable software entry whose id, name and icon all default to null.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Software(
    val id: Int? = null,
    val name: String? = null,
    val icon: String? = null
) : Parcelable
