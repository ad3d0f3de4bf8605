/*
 * Carries one title in eight language variants, each optional, and lets it cross Android component
 * boundaries as a Parcelable. The parcel holds the eight strings in a fixed order with no markers.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class TitleTranslated(

    val titleEN: String? = null,

    val titleES: String? = null,

    val titleDE: String? = null,

    val titlePT: String? = null,

    val titleFR: String? = null,

    val titleIT: String? = null,

    val titlePL: String? = null,

    val titleNL: String? = null,

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(titleEN)
        writeString(titleES)
        writeString(titleDE)
        writeString(titlePT)
        writeString(titleFR)
        writeString(titleIT)
        writeString(titlePL)
        writeString(titleNL)
    }
    companion object CREATOR : Parcelable.Creator<TitleTranslated> {
        /**
         * Arguments are evaluated left to right, so each readString lines up with the matching
         * writeString above. Reordering either side shifts every title into the wrong language.
         */
        override fun createFromParcel(parcel: Parcel) = TitleTranslated(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TitleTranslated?> = arrayOfNulls(size)
    }
}
