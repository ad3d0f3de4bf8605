/*
 * A parcelable header row with the pending credit count, a subscription flag, the next credit date
 * and a pending-purchase flag. Its key is fixed, and contentHash covers all four fields.
 */
package app.wallet.rows

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

@Parcelize
data class PlusWalletHeaderRow(
    val pendingCredits: Int,
    val isPlusUser: Boolean,
    val nextDate: String,
    val isPendingPurchase: Boolean,
) : Labeled, Parcelable {
    override val id: Int get() = R.layout.course_page_plus_wallet_header
    override val key: String get() = "DEFAULT"
    override fun contentHash(): Int = hashCode()
}
