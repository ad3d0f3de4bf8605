/*
 * Parcels a pack's id with its real and final tier prices; FullBriraVio writes it and reads it
 * back inline through writeToParcel and CREATOR.
 */
package app.course.model

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Price

data class PackPrice(val id: String, val realTierPrice: Price, val finalTierPrice: Price) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The real price is written before the final one, and the creator reads them back in that
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(realTierPrice, flags)
        out.writeParcelable(finalTierPrice, flags)
    }

    internal class PackPriceCreator : Parcelable.Creator<PackPrice> {
        override fun createFromParcel(parcel: Parcel): PackPrice {
            // Both prices use readParcelable with this class's loader and throw if either one
            // comes back null.
            return PackPrice(parcel.readString()!!,
                    parcel.readParcelable(PackPrice::class.java.classLoader)!!,
                    parcel.readParcelable(PackPrice::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PackPrice?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PackPrice> = PackPriceCreator()
    }
}
