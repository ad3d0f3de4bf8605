/*
 * A list row holding the texts shown for a managed Plus subscription, which
 * ManagePlusSubscriptionViewHolder binds. Its id is the layout resource, which selects the view
 * type, and its title is a fixed string. Equality and hashCode cover all six fields, and stableId
 * reuses hashCode, so a change to any text gives the row a new stable id. The parcel writes the
 * fields in constructor order with the flag as an int, and the creator must read them back in that
 * same order.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

class ManagePlusSubscriptionRow(
    val subscriptionTitle: String,
    val paymentText: String,
    val isAutoRenewEnabled: Boolean,
    val nextRenewText: String,
    val expirationAtText: String,
    val userCurrencyToUsdInfo: String
) : Labeled {

    override val id: Int get() = R.layout.item_managed_plus_subscription

    override val title: String get() {
        return "DEFAULT"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagePlusSubscriptionRow) return false

        if (subscriptionTitle != other.subscriptionTitle) return false
        if (paymentText != other.paymentText) return false
        if (isAutoRenewEnabled != other.isAutoRenewEnabled) return false
        if (nextRenewText != other.nextRenewText) return false
        if (expirationAtText != other.expirationAtText) return false
        if (userCurrencyToUsdInfo != other.userCurrencyToUsdInfo) return false

        return true
    }

    /**
     * Folds the six field hashes in declaration order with multiplier 31; for example, with only
     * two fields a and b the result would be 31 * a.hashCode() + b.hashCode().
     */
    override fun hashCode(): Int {
        var result = subscriptionTitle.hashCode()
        result = 31 * result + paymentText.hashCode()
        result = 31 * result + isAutoRenewEnabled.hashCode()
        result = 31 * result + nextRenewText.hashCode()
        result = 31 * result + expirationAtText.hashCode()
        result = 31 * result + userCurrencyToUsdInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManagePlusSubscriptionRow(subscriptionTitle=$subscriptionTitle, " +
                "paymentText=$paymentText, isAutoRenewEnabled=$isAutoRenewEnabled, " +
                "nextRenewText=$nextRenewText, expirationAtText=$expirationAtText, " +
                "userCurrencyToUsdInfo=$userCurrencyToUsdInfo)"
    }

    /**
     * Two different rows can share a stable id if their hashes collide.
     */
    override fun stableId() = hashCode()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subscriptionTitle)
        dest.writeString(paymentText)
        // Stored as 1 or 0; on read, any nonzero int becomes true.
        dest.writeInt(if (isAutoRenewEnabled) 1 else 0)
        dest.writeString(nextRenewText)
        dest.writeString(expirationAtText)
        dest.writeString(userCurrencyToUsdInfo)
    }

    private class ManagePlusSubscriptionRowCreator : Parcelable.Creator<ManagePlusSubscriptionRow> {
        /**
         * Every string is read with !!, so a null in any string slot of the parcel throws
         * NullPointerException.
         */
        override fun createFromParcel(source: Parcel): ManagePlusSubscriptionRow {
            return ManagePlusSubscriptionRow(
                subscriptionTitle = source.readString()!!,
                paymentText = source.readString()!!,
                isAutoRenewEnabled = source.readInt() != 0,
                nextRenewText = source.readString()!!,
                expirationAtText = source.readString()!!,
                userCurrencyToUsdInfo = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ManagePlusSubscriptionRow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManagePlusSubscriptionRow> =
            ManagePlusSubscriptionRowCreator()
    }
}
