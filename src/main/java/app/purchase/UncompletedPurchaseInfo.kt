/*
 * Holds a purchase that has not completed; tier, token, id and timestamp must be passed, and the
 * other fields default to null. writeToParcel flattens the object field by field, and the nested
 * creator reads it back in the same order. A Parcel carries no field names, so both sides must
 * change together. Nullable numbers and the boolean go out behind an int presence flag: 0 for
 * null, 1 for a value.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable

data class UncompletedPurchaseInfo(
        override val tierId: String?,
        override val transactionToken: String?,
        override val transactionId: String?,
        override val timestamp: Int?,
        override val itemId: String? = null,
        override val currencyCode: String? = null,
        override val currencyAmount: Double? = null,
        override val paymentMethod: String? = null,
        override val priceUsd: Double? = null,
        override val salePriceUsd: Double? = null,
        override val userId: String? = null,
        override val validationStatus: Boolean? = null
) : PurchaseInfo() {
    /**
     * No special objects such as file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Labels the output UncompletedInfoPurchaseDomain and prints priceUsd and salePriceUsd as
     * priceUSA and salePriceUSA, so log text does not match the property names.
     */
    override fun toString(): String {
        return "UncompletedInfoPurchaseDomain(tierId=$tierId, transactionToken=$transactionToken, transactionId=$transactionId, timestamp=$timestamp, itemId=$itemId, currencyCode=$currencyCode, currencyAmount=$currencyAmount, paymentMethod=$paymentMethod, priceUSA=$priceUsd, salePriceUSA=$salePriceUsd, userId=$userId, validationStatus=$validationStatus)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.tierId)
        dest.writeString(this.transactionToken)
        dest.writeString(this.transactionId)
        // Strings can be written as null directly, but primitives cannot, so each nullable number
        // gets a leading flag. For example, a null timestamp writes just 0, while a timestamp of
        // 42 writes 1 and then 42.
        if (this.timestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.timestamp)
        }
        dest.writeString(this.itemId)
        dest.writeString(this.currencyCode)
        if (this.currencyAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.currencyAmount)
        }
        dest.writeString(this.paymentMethod)
        if (this.priceUsd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.priceUsd)
        }
        if (this.salePriceUsd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.salePriceUsd)
        }
        dest.writeString(this.userId)
        if (this.validationStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The boolean takes two ints: the presence flag 1, then 1 for true or 0 for false. A
            // null writes a single 0.
            dest.writeInt(if (this.validationStatus) 1 else 0)
        }
    }
    companion object {
       @JvmField val CREATOR = UncompletedPurchaseInfoCreator()
    }
    class UncompletedPurchaseInfoCreator : Parcelable.Creator<UncompletedPurchaseInfo> {
        override fun createFromParcel(src: Parcel): UncompletedPurchaseInfo {
            val tierId = src.readString()
            val transactionToken = src.readString()
            val transactionId = src.readString()
            // Reads the flag first, and reads the following int only when the flag is non-zero,
            // mirroring writeToParcel.
            val timestamp = if (src.readInt() == 0) null else src.readInt()
            val itemId = src.readString()
            val currencyCode = src.readString()
            val currencyAmount = if (src.readInt() == 0) null else src.readDouble()
            val paymentMethod = src.readString()
            val priceUsd = if (src.readInt() == 0) null else src.readDouble()
            val salePriceUsd = if (src.readInt() == 0) null else src.readDouble()
            val userId = src.readString()
            // Here the test is written the other way round from the numeric fields but is
            // equivalent: any non-zero flag reads one more int, and a non-zero value maps to true.
            val validationStatus = if (src.readInt() != 0) src.readInt() != 0 else null
            return UncompletedPurchaseInfo(tierId, transactionToken, transactionId, timestamp, itemId, currencyCode, currencyAmount, paymentMethod, priceUsd, salePriceUsd, userId, validationStatus)
        }
        override fun newArray(size: Int): Array<UncompletedPurchaseInfo?> {
            return arrayOfNulls<UncompletedPurchaseInfo>(size)
        }
    }
}
