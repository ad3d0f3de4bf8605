/*
 * Holds the push-notification flag for its settings row, parceled as 1 or 0 and read back with
 * nonzero meaning true. The flag is a var so the holder's switch listener can update the bound row
 * in place. As a data class property, it also takes part in equals and hashCode.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

internal data class SettingsNotificationsRow(var pushNotificationsEnabled : Boolean) : Labeled, Parcelable {
  override val id get() = R.layout.item_settings_notification

  override val title get() = "DEFAULT"

  constructor(parcel: Parcel) : this(parcel.readInt() != 0) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (pushNotificationsEnabled) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SettingsNotificationsRow> {
      override fun createFromParcel(parcel: Parcel): SettingsNotificationsRow {
        return SettingsNotificationsRow(parcel)
      }

      override fun newArray(size: Int): Array<SettingsNotificationsRow?> {
        return arrayOfNulls(size)
      }
    }
  }
}
