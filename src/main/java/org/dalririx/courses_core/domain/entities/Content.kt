/*
 * Holds one content item's fields; every field is nullable except descriptionMd, which defaults to
 * an empty string and is the only mutable one.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Content(
    val id: String? = null,
    val itemType: Int? = null,
    val humanizedItemType: String? = null,
    val htmlContent: String? = null,
    val url: String? = null,
    val content: String? = null,
    val caption: String? = null,
    var descriptionMd: String = "",
    val s3ImageWidth: Int? = null,
    val s3ImageHeight: Int? = null,
    val s3ImageMainColor: String? = null
): Parcelable
