/*
 * Parcelable post record; user has no default, so it must be passed, even as null.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatestPost(
    val id: String? = null,
    val user: User?,
    val createdAt: Int? = null
) : Parcelable
