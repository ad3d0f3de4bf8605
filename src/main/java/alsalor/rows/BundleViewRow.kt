/*
 * Holds a list row that carries one FullBriraVio. Equality, hashCode and stableHash all come from
 * that object, so rows holding equal data match. Parcelling writes the FullBriraVio fields
 * directly with no header. BundleViewRowCreator reads them back from the current parcel position.
 */
package alsalor.rows

import android.os.Parcel
import android.os.Parcelable
import app.course.model.FullBriraVio
import app.paging.Labeled

class BundleViewRow(
    val fullBriraVio: FullBriraVio,
) : Labeled, Parcelable {

    override fun layoutId(): Int = 2131558833

    override fun typeKey(): String = "DEFAULT"

    /**
     * Equals hashCode, so the row's identity in the list follows any change in the FullBriraVio.
     */
    override fun stableHash() = fullBriraVio.hashCode()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BundleViewRow)
            return false
        if (fullBriraVio != other.fullBriraVio)
            return false
        return true
    }

    override fun hashCode(): Int {
        return fullBriraVio.hashCode()
    }

    override fun toString(): String {
        return "AlsalorBundleViewRow(fullBriraVio=$fullBriraVio)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The pack's fields are written inline with no class header, so the creator must call
        // FullBriraVio.CREATOR directly rather than readParcelable.
        fullBriraVio.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BundleViewRow> = BundleViewRowCreator()
    }
}

class BundleViewRowCreator : Parcelable.Creator<BundleViewRow> {

    override fun createFromParcel(source: Parcel) = with(source) {
        // Reads from wherever the parcel cursor is now, so this must start exactly where
        // writeToParcel began writing.
        val briraVio = FullBriraVio.CREATOR.createFromParcel(source)

        BundleViewRow(briraVio)
    }

    override fun newArray(size: Int) = arrayOfNulls<BundleViewRow>(size)
}
