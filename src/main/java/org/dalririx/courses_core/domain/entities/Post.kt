/*
 * Immutable post record that Android components can pass through a Parcel.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so callers may set any subset.
 */
@Parcelize
data class Post(
        val id: String? = null,
        val language: String? = null,
        val user: User? = null,
        val latestVotes: List<User>? = null,
        val createdAt: Int? = null,
        val postCount: Int? = null,
        val likesCount: Int? = null,
        val content: List<Content>? = null,
        val votedByUser: Boolean? = null) : Parcelable
