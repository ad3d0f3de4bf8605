/*
 * A settings row whose parcel form carries no data: writeToParcel writes only a marker int, and
 * the creator reads and discards it and returns the shared ENABLED instance. So any
 * ManageEnabledRow, whatever its constructor arguments, comes back from a parcel as ENABLED.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

internal class ManageEnabledRow(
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

    private class ManageEnabledRowCreator : Parcelable.Creator<ManageEnabledRow> {
        override fun createFromParcel(source: Parcel): ManageEnabledRow {
            // Read only to keep the parcel position in step with the single write.
            source.readInt()
            return ENABLED
        }

        override fun newArray(size: Int): Array<ManageEnabledRow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val DEFAULT: Int = 0x1

        @JvmField
        val ENABLED = ManageEnabledRow(
            titleRes = R.string.settings_manage_title_enabled,
            summaryRes = R.style.settings_manage_summary_enabled,
            enableSwitch = true
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ManageEnabledRow> =
            ManageEnabledRowCreator()
    }
}
