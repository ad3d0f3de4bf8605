/*
 * A list row holding one subscription title. Its id is the layout resource, so all such rows share
 * one view type, and its title is a fixed string. Equality, hash and stableId all derive from
 * subscriptionTitle alone, so two rows with the same title count as the same item. The parcel
 * holds just the title, and it is read back with !!, so a null string in the parcel throws.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

internal class ManageExternalSubscriptionRow(val subscriptionTitle: String) : Labeled {

    override val id: Int get() {
        return R.layout.item_managed_promo_subscription
    }

    override val title: String get() {
        return "DEFAULT"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageExternalSubscriptionRow) return false

        if (subscriptionTitle != other.subscriptionTitle) return false

        return true
    }

    override fun hashCode(): Int {
        return subscriptionTitle.hashCode()
    }

    override fun toString(): String {
        return "ManageExternalSubscriptionRow(subscriptionTitle=$subscriptionTitle)"
    }

    /**
     * Equal titles give equal stable ids; different titles can still collide when their string
     * hashes match.
     */
    override fun stableId(): Int {
        return subscriptionTitle.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subscriptionTitle)
    }

    private class ManageExternalSubscriptionRowCreator :
        Parcelable.Creator<ManageExternalSubscriptionRow> {
        override fun createFromParcel(source: Parcel): ManageExternalSubscriptionRow {
            return ManageExternalSubscriptionRow(
                subscriptionTitle = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ManageExternalSubscriptionRow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageExternalSubscriptionRow> =
            ManageExternalSubscriptionRowCreator()
    }
}
