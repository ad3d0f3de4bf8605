/*
 * Row holding four download-setting flags, made Parcelable by hand: writeToParcel stores each flag
 * as an int, 1 for true and 0 for false, and CREATOR reads them back.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class SettingsDownloadRow(
        val downloadOnlyWithWifi: Boolean,
        val publicStorage: Boolean,
        val visiblePublicStorageRow: Boolean,
        val downloadMediumQuality: Boolean
) : Labeled, Parcelable {

    override val layoutId: Int get() = 2131558812

    /**
     * The data class hash covers all four flags, so toggling any one gives a new stableId.
     */
    override val stableId: Int get() = hashCode()

    override val title: String get() = "DEFAULT"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(if (downloadOnlyWithWifi) 1 else 0)
        out.writeInt(if (publicStorage) 1 else 0)
        out.writeInt(if (visiblePublicStorageRow) 1 else 0)
        out.writeInt(if (downloadMediumQuality) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SettingsDownloadRow> = object : Parcelable.Creator<SettingsDownloadRow> {

            override fun createFromParcel(parcel: Parcel): SettingsDownloadRow {
                // The reads follow constructor order, which matches the write order; swapping
                // either side would exchange flags, for example wifi-only with public storage.
                return SettingsDownloadRow(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SettingsDownloadRow?> {
                return arrayOfNulls(size)
            }
        }
    }

}
