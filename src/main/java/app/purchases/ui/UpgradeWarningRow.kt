/*
 * Carries a renewal date string for the upgrade warning row. Its stable id hashes only renewalAt,
 * so two rows with equal dates share one id.
 */
package app.purchases.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.paging.Labeled

@Parcelize
data class UpgradeWarningRow (
    val renewalAt : String
) : Labeled, Parcelable {
    override val title: String
        get() = "DEFAULT"
    override val id: Int
        get() = R.layout.item_upgrade_warning

    override fun stableId(): Int {
        return renewalAt.hashCode()
    }
}
