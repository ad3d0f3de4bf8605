/*
 * A settings row whose parcel form carries no data: writeToParcel writes only a marker int, and
 * the creator reads and discards it and returns the shared PROMO instance. So any ManagePromoRow,
 * whatever its constructor arguments, comes back from a parcel as PROMO.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

internal class ManagePromoRow(
    @StringRes titleRes: Int,
    @StyleRes subtitleRes: Int,
    showDivider: Boolean
) : SettingsRowBase(titleRes, subtitleRes, showDivider) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(DEFAULT)
    }

    private class ManagePromoRowCreator : Parcelable.Creator<ManagePromoRow> {
        override fun createFromParcel(source: Parcel): ManagePromoRow {
            // Read only to keep the parcel position in step with the single write.
            source.readInt()
            return PROMO
        }

        override fun newArray(size: Int): Array<ManagePromoRow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val DEFAULT = 0x1

        @JvmField
        val PROMO = ManagePromoRow(
            titleRes = R.string.settings_manage_promo_title,
            subtitleRes = R.style.settings_manage_summary_enabled,
            showDivider = true
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ManagePromoRow> =
            ManagePromoRowCreator()
    }
}
