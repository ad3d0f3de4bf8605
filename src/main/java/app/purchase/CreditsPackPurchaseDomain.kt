/*
 * Carries a credits pack purchase and round-trips it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the same field order, so any change to one must be mirrored in the
 * other. Nullable numbers and the boolean carry a presence int before the value, and strings use
 * Parcel's own null handling. quantity is written as a bare int because its type is not nullable.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable

data class CreditsPackPurchaseDomain(
    val orderId: String?,
    val quantity: Int,
    override val transactionToken: String?,
    override val transactionId: String?,
    override val itemId: String?,
    override val timestamp: Int?,
    override val tierId: String?,
    override val currencyCode: String?,
    override val currencyAmount: Double?,
    override val paymentMethod: String?,
    val priceUSA: Double?,
    val salePriceUSA: Double?,
    override val userId: String?,
    override val validationStatus: Boolean?
) : PurchaseInfo() {

    /**
     * Returns 0 since no file descriptors or special objects are written.
     */
    override fun describeContents() = 0

    /**
     * The inherited USD getters read priceUSA and salePriceUSA; those two constructor values are
     * what gets parceled.
     */
    override val priceUsd: Double? get() = priceUSA
    override val salePriceUsd: Double? get() = salePriceUSA

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(orderId)
        // quantity has no presence flag, and its reader calls readInt directly, so adding a flag
        // here would need the matching change there.
        out.writeInt(quantity)
        out.writeString(transactionToken)
        out.writeString(transactionId)
        out.writeString(itemId)
        writeOptInt(out, timestamp)
        out.writeString(tierId)
        out.writeString(currencyCode)
        writeOptDouble(out, currencyAmount)
        out.writeString(paymentMethod)
        writeOptDouble(out, priceUSA)
        writeOptDouble(out, salePriceUSA)
        out.writeString(userId)
        writeOptBoolean(out, validationStatus)
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
    private fun writeOptInt(dest: Parcel, value: Int?) {
        // For example 42 is written as 1, 42, while null is written as a single 0.
        value?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    private fun writeOptDouble(dest: Parcel, value: Double?) {
        value?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
    }

    /**
     * true becomes 1, 1; false becomes 1, 0; and null becomes a single 0.
     */
    private fun writeOptBoolean(dest: Parcel, value: Boolean?) {
        value?.let {
            dest.writeInt(1)
            dest.writeInt(
                if (it) 1 else 0
            )
        } ?: dest.writeInt(0)
    }

    companion object {
        /**
         * Android finds this static CREATOR field by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreditsPackPurchaseDomain> = object : Parcelable.Creator<CreditsPackPurchaseDomain> {
            // Arguments are evaluated in the written order, which is the read order and must match
            // writeToParcel field for field.
            override fun createFromParcel(parcel: Parcel) =
                CreditsPackPurchaseDomain(
                    orderId = parcel.readNullableString(),
                    quantity = parcel.readInt(),
                    transactionToken = parcel.readNullableString(),
                    transactionId = parcel.readNullableString(),
                    itemId = parcel.readNullableString(),
                    timestamp = parcel.readNullableInt(),
                    tierId = parcel.readNullableString(),
                    currencyCode = parcel.readNullableString(),
                    currencyAmount = parcel.readNullableDouble(),
                    paymentMethod = parcel.readNullableString(),
                    priceUSA = parcel.readNullableDouble(),
                    salePriceUSA = parcel.readNullableDouble(),
                    userId = parcel.readNullableString(),
                    validationStatus = parcel.readNullableBoolean()
                )

            override fun newArray(size: Int): Array<CreditsPackPurchaseDomain?> {
                return arrayOfNulls(size)
            }
        }

        private fun Parcel.readNullableString(): String? = readString()

        private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

        private fun Parcel.readNullableDouble(): Double? = if (readInt() == 0) null else readDouble()

        /**
         * A nonzero flag means a value int follows, which is turned back into a boolean by
         * comparing it with 0.
         */
        private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() != 0) readInt() != 0 else null
    }
}
