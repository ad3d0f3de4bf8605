/*
 * A list row carrying a single isPlus flag. Its id is the admin-granted free Plus notice layout,
 * which selects the view type. Equality, hash and stableId depend only on isPlus, so there are
 * just two distinct values, and toggling the flag yields a new stable id. The flag is parcelled as
 * the int 1 or 0, and any nonzero int reads back as true.
 */
package app.profile.labels

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

internal class ManageFreePlusSubscriptionByAdminRow(val isPlus: Boolean) : Labeled {

    override val id: Int get() {
        return R.layout.item_admin_granted_free_plus_notice
    }

    override val title: String get() {
        return "DEFAULT"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageFreePlusSubscriptionByAdminRow) return false
        return isPlus == other.isPlus
    }

    override fun hashCode(): Int {
        return isPlus.hashCode()
    }

    override fun toString(): String {
        return "ManageFreePlusSubscriptionByAdminRow(isPlus=$isPlus)"
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so these are the only two stable
     * ids this row can have.
     */
    override fun stableId(): Int {
        return isPlus.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPlus) 1 else 0)
    }

    private class ManageFreePlusSubscriptionByAdminRowCreator :
        Parcelable.Creator<ManageFreePlusSubscriptionByAdminRow> {
        override fun createFromParcel(source: Parcel): ManageFreePlusSubscriptionByAdminRow {
            return ManageFreePlusSubscriptionByAdminRow(
                isPlus = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ManageFreePlusSubscriptionByAdminRow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageFreePlusSubscriptionByAdminRow> =
            ManageFreePlusSubscriptionByAdminRowCreator()
    }
}
