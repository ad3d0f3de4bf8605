/*
 * A parcelable row for the see-more-credits button. Its key is the extra credit count as text, so
 * a count of 5 gives the key "5".
 */
package app.wallet.rows

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

@Parcelize
data class PlusWalletViewMoreCreditsButtonRow(
    val extraCreditsToView: Int
) : Labeled, Parcelable {
    override val id: Int get() = R.layout.course_page_plus_wallet_button
    override val key: String get() = extraCreditsToView.toString()
    override fun contentHash(): Int = hashCode()
}
