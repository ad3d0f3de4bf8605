/*
 * Declares the nullable fields that every purchase record exposes, as a sealed Parcelable base, so
 * the set of subtypes is closed and each one must write and read itself through a Parcel.
 */
package app.purchase

import android.os.Parcelable

sealed class PurchaseInfo : Parcelable {
    abstract val transactionId: String?
    abstract val transactionToken: String?
    abstract val timestamp: Int?

    abstract val itemId: String?
    abstract val currencyCode: String?
    abstract val currencyAmount: Double?
    abstract val paymentMethod: String?
    abstract val priceUsd: Double?
    abstract val salePriceUsd: Double?
    abstract val userId: String?
    abstract val tierId: String?
    abstract val validationStatus: Boolean?
}
