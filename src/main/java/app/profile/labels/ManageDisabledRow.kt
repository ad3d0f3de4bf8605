/*
 * A settings row whose parcel form carries no data: writeToParcel writes only a marker int, and
 * the creator reads and discards it and returns the shared DISABLED instance. So any
 * ManageDisabledRow, whatever its constructor arguments, comes back from a parcel as DISABLED.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

internal class ManageDisabledRow(
    @StringRes titleRes: Int,
    @StyleRes summaryRes: Int,
    enableSwitch: Boolean
) : SettingsRowBase(titleRes, summaryRes, enableSwitch) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(DEFAULT)
    }

    private class ManageDisabledRowCreator : Parcelable.Creator<ManageDisabledRow> {
        override fun createFromParcel(source: Parcel): ManageDisabledRow {
            // Read only to keep the parcel position in step with the single write.
            source.readInt()
            return DISABLED
        }

        override fun newArray(size: Int): Array<ManageDisabledRow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val DEFAULT = 0x1

        @JvmField
        val DISABLED = ManageDisabledRow(
            titleRes = R.string.settings_manage_title,
            summaryRes = R.style.settings_manage_summary_disabled,
            enableSwitch = false
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ManageDisabledRow> =
            ManageDisabledRowCreator()
    }
}
