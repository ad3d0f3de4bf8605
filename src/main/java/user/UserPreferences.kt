/*
 * Holds five user settings with their defaults and sends them through a Parcel as one int per
 * flag, 1 for true and 0 for false. The values carry no names, so writeToParcel and
 * createFromParcel must keep the same field order. A new setting has to be added at the same
 * position in both.
 */
package user

import android.os.Parcel
import android.os.Parcelable

data class UserPreferences(
  val downloadOnlyWithWifi: Boolean = true,

  val automaticTranslation: Boolean = false,

  val publicStorage: Boolean = false,

  val pushNotificationsEnabled: Boolean = true,

  val downloadMediumQuality: Boolean = false,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The order of writes here is the only thing that tells createFromParcel which int belongs to
    // which setting.
    parcel.writeInt(if (downloadOnlyWithWifi) 1 else 0)
    parcel.writeInt(if (automaticTranslation) 1 else 0)
    parcel.writeInt(if (publicStorage) 1 else 0)
    parcel.writeInt(if (pushNotificationsEnabled) 1 else 0)
    parcel.writeInt(if (downloadMediumQuality) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<UserPreferences> {
    override fun createFromParcel(parcel: Parcel): UserPreferences {
      // Any nonzero int reads back as true, and the reads follow the order of writeToParcel, from
      // downloadOnlyWithWifi through downloadMediumQuality.
      return UserPreferences(
        downloadOnlyWithWifi = parcel.readInt() != 0,
        automaticTranslation = parcel.readInt() != 0,
        publicStorage = parcel.readInt() != 0,
        pushNotificationsEnabled = parcel.readInt() != 0,
        downloadMediumQuality = parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<UserPreferences?> {
      return arrayOfNulls(size)
    }
  }
}
