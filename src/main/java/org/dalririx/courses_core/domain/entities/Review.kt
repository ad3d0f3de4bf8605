/*
 * Parcelable review with nullable fields; only user has no default, so callers must pass it.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Review(
    val body: String? = null,
    val createdAt: Int? = null,
    val user: User?,
    val voteUp: Boolean? = null
) : Parcelable
