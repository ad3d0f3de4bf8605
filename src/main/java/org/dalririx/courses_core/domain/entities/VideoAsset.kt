/*
 * Describes a video's id, url, download path and size; only url and downloadPath are mutable, and
 * id defaults to 0.
 */
package org.dalririx.courses_core.domain.entities

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class VideoAsset(
    val id: Int = 0,
    var url: String? = null,
    var downloadPath: String? = null,
    val width: Int? = null,
    val height: Int? = null,
) : Parcelable
