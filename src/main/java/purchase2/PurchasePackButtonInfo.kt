/*
 * Carries a pack's id, discount, price tier, currency and two optional prices, and moves them
 * through an Android Parcel. writeToParcel and the nested creator must use the same field order.
 * Reading or writing any field out of step misaligns every field after it.
 */
package purchase2

import android.os.Parcel
import android.os.Parcelable
import integration.ProviderFactory.Companion.writeTaggedDouble

data class PurchasePackButtonInfo(
    val packId: String,
    val discountPercentage: Int,
    val finalPriceTierStem: String,
    val currencyCode: String?,
    val realPrice: Double?,
    val finalPrice: Double?
) : Parcelable {
    override fun describeContents(): Int = 0

    // Nullable doubles are written with a leading flag: 0 for null, 1 followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.packId)
        dest.writeInt(this.discountPercentage)
        dest.writeString(this.finalPriceTierStem)
        dest.writeString(this.currencyCode)
        val real = this.realPrice
        if (real == null) {
            dest.writeInt(0)
        } else {
            writeTaggedDouble(dest, 1, real)
        }
        val final = this.finalPrice
        if (final == null) {
            dest.writeInt(0)
        } else {
            writeTaggedDouble(dest, 1, final)
        }
    }

    class PurchasePackButtonInfoCreator : Parcelable.Creator<PurchasePackButtonInfo> {
        /**
         * Reads in writeToParcel's order. A flag of 0 yields null; any other flag is followed by a
         * double. The !! makes a null packId or tier throw here.
         */
        override fun createFromParcel(source: Parcel) = PurchasePackButtonInfo(
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<PurchasePackButtonInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasePackButtonInfo> = PurchasePackButtonInfoCreator()
    }

    /** The pack's id, as the item of its order. */
    val productId: String get() = packId

    /** The pack's price tier, from which its store product key is built. */
    val bundleKey: String get() = finalPriceTierStem
}
