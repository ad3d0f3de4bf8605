/*
 * Carries the version name and user email for the settings footer and parcels them as two strings.
 * Its id is the footer layout resource, and every instance reports the same title.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

internal data class SettingsFooterRow(val versionName: String,
                        val userEmail: String) : Labeled, Parcelable {
  override val id get() = R.layout.item_settings_footer

  override val title get() = "DEFAULT"

  /**
   * Reads the strings in the order writeToParcel writes them, version first and then email; a null
   * string fails the !! with a NullPointerException.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(versionName)
    parcel.writeString(userEmail)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SettingsFooterRow> {
      override fun createFromParcel(parcel: Parcel): SettingsFooterRow {
        return SettingsFooterRow(parcel)
      }

      override fun newArray(size: Int): Array<SettingsFooterRow?> {
        return arrayOfNulls(size)
      }
    }
  }
}
