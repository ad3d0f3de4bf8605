/*
 * Same fields as Resource plus url, the only var, so url can be reassigned after construction.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResourceFile(
        val id: Int = 0,
        val title: String? = null,
        val body: String? = null,
        var url: String? = null
) : Parcelable
