/*
 * Defines a settings row whose parceling carries no state. Writing stores a single marker int, and
 * reading consumes that int and then returns the one shared DEFAULT instance instead of building a
 * new object.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable

internal class SettingsDefaultRow(titleRes: Int,
                         summaryRes: Int,
                         enabled: Boolean) : SettingsRowBase(titleRes, summaryRes, enabled) {

  companion object {
    /**
     * The second resource slot holds a style here, which SettingsRowBase exposes both as
     * summaryRes and as textAppearance.
     */
    @JvmField
    val DEFAULT = SettingsDefaultRow(R.string.item_title, R.style.SettingsSummary, true)

    @JvmField
    val CREATOR = object : Parcelable.Creator<SettingsDefaultRow> {
      override fun createFromParcel(parcel: Parcel): SettingsDefaultRow {
        parcel.readInt()
        return SettingsDefaultRow.DEFAULT
      }

      override fun newArray(size: Int): Array<SettingsDefaultRow?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }
}
