/*
 * Holds the automatic-translation flag for the languages settings row and parcels it as one int, 1
 * for true and 0 for false.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

internal data class SettingsLanguagesRow(val automaticTranslationEnabled: Boolean) : Labeled, Parcelable {
  override val id get() = R.layout.item_settings_language

  override val title get() = "DEFAULT"

  /**
   * Any nonzero int reads back as true, so a written 1 restores true and a written 0 restores
   * false.
   */
  constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (automaticTranslationEnabled) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SettingsLanguagesRow> {
      override fun createFromParcel(parcel: Parcel): SettingsLanguagesRow {
        return SettingsLanguagesRow(parcel)
      }

      override fun newArray(size: Int): Array<SettingsLanguagesRow?> {
        return arrayOfNulls(size)
      }
    }
  }
}
