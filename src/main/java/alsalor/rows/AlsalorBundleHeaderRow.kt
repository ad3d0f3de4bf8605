/*
 * Builds the bundle header row, which wraps a single PurchaseInfo. Equality, hashCode and
 * stableHash all come from that PurchaseInfo, so two headers for equal purchase data count as the
 * same row. It is parcelled as a nested Parcelable and read back through HeaderRowCreator.
 */
package alsalor.rows

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled
import app.purchase.PurchaseInfo

class AlsalorBundleHeaderRow(
    val purchaseDomain: PurchaseInfo,
) : Labeled, Parcelable {

    override fun layoutId(): Int = 2131558831

    override fun typeKey(): String = "DEFAULT"

    override fun stableHash() = purchaseDomain.hashCode()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlsalorBundleHeaderRow)
            return false
        if (purchaseDomain != other.purchaseDomain)
            return false
        return true
    }

    override fun hashCode(): Int {
        return purchaseDomain.hashCode()
    }

    override fun toString(): String {
        return "AlsalorBundleHeaderViewRow(purchaseDomain=$purchaseDomain)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the object's class name ahead of its data, which lets
        // readParcelable in HeaderRowCreator rebuild it.
        dest.writeParcelable(purchaseDomain, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlsalorBundleHeaderRow> = HeaderRowCreator()
    }
}

class HeaderRowCreator : Parcelable.Creator<AlsalorBundleHeaderRow> {

    /**
     * The class loader of this row's class is passed so that the PurchaseInfo class can be
     * resolved. A null read fails the !! with an exception.
     */
    override fun createFromParcel(source: Parcel) =
        AlsalorBundleHeaderRow(
            source.readParcelable<PurchaseInfo>(AlsalorBundleHeaderRow::class.java.classLoader)!!
        )

    override fun newArray(size: Int) = arrayOfNulls<AlsalorBundleHeaderRow>(size)
}
