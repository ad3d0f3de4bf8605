/*
 * Parcelable area with an optional id and name, which Gson fills from the JSON keys "id" and
 * "name".
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Area (

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null)
    : Parcelable
