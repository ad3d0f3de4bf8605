/*
 * Parcelable row that holds a download count and a padding flag; writeToParcel and the creator use
 * the same field order.
 */
package app.downloads5

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class TotalDownloadedRow(
    val size: Int,
    val hasExtraTopPadding: Boolean = false
) : Labeled {

    /**
     * Every instance shares one id, the adapter_download layout resource.
     */
    override val id get() = R.layout.adapter_download

    /**
     * The hash comes from the data-class hashCode, which is built from size and the padding flag.
     */
    override fun getItemHash() = hashCode()

    override val title get() = "DEFAULT"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(size)
        // The flag is stored as 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (hasExtraTopPadding) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TotalDownloadedRow> = TotalDownloadedRowCreator()
    }

    class TotalDownloadedRowCreator : Parcelable.Creator<TotalDownloadedRow> {

        override fun createFromParcel(parcel: Parcel) = TotalDownloadedRow(
            size = parcel.readInt(),
            hasExtraTopPadding = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TotalDownloadedRow?> = arrayOfNulls(size)
    }
}
