/*
 * Settings row whose parcel form carries no data: writing stores one int and reading consumes it.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable

class EmptyStateRow(titleRes: Int, resId: Int, flag: Boolean) : SettingsRowBase(titleRes, resId, flag) {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1) // Fake value.
  }

  companion object CREATOR : Parcelable.Creator<EmptyStateRow> {
    val INSTANCE = EmptyStateRow(R.string.settings_grid_item_reminder, 2131951982, true)

    /**
     * Every read returns the shared INSTANCE, whatever arguments the written row was built with.
     */
    override fun createFromParcel(parcel: Parcel): EmptyStateRow {
      parcel.readInt() // Fake value.
      return INSTANCE
    }

    override fun newArray(size: Int): Array<EmptyStateRow?> {
      return arrayOfNulls(size)
    }
  }
}
