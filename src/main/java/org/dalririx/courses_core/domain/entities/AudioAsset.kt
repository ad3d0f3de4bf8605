/*
 * Parcelable audio stream whose id Gson reads from "stream_id" and defaults to 0. Its other fields
 * are mutable and nullable, and downloadPath has no annotation, so Gson matches it by field name.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioAsset(

    @SerializedName("stream_id")
    val id: Int = 0,

    @SerializedName("url")
    var url: String? = null,

    var downloadPath: String? = null,

    @SerializedName("locale")
    var locale: String? = null,

    @SerializedName("original")
    var original: Boolean? = null,

    @SerializedName("name")
    var name: String? = null
) : Parcelable
