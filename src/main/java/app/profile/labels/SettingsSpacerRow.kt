/*
 * Marks a spacer position in the settings list. It has no fields, so parceling writes one marker
 * int, and createFromParcel reads it back before returning a fresh instance whose equality is by
 * identity.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

internal class SettingsSpacerRow : Labeled, Parcelable {
  override val id get() = R.layout.item_settings_spacer

  override val title get() = "DEFAULT"

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SettingsSpacerRow> {
      override fun createFromParcel(parcel: Parcel): SettingsSpacerRow {
        // Reading the marker keeps the parcel position in step with what writeToParcel wrote.
        parcel.readInt()
        return SettingsSpacerRow()
      }

      override fun newArray(size: Int): Array<SettingsSpacerRow?> {
        return arrayOfNulls(size)
      }
    }
  }
}
