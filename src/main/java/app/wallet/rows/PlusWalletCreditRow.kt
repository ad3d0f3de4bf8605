/*
 * A parcelable list row for one credit, holding its expiration date, a soon-to-expire flag and the
 * days left, and keyed by that date. tooltipShown is a constructor var of the data class, so
 * toggling it also changes contentHash.
 */
package app.wallet.rows

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

@Parcelize
data class PlusWalletCreditRow(
    val expirationDate: String,
    val expiresSoon: Boolean,
    val daysToExpiration: Int,
    var tooltipShown: Boolean = false,
) : Labeled, Parcelable {
    override val id: Int get() = R.layout.course_page_plus_wallet_credit_row
    override val key: String get() = expirationDate
    override fun contentHash(): Int = hashCode()
}
