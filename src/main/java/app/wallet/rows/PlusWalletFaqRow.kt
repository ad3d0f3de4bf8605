/*
 * A parcelable question-and-answer row. Every instance shares the key "DEFAULT", while contentHash
 * covers both title and content through the data-class hashCode.
 */
package app.wallet.rows

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

@Parcelize
data class PlusWalletFaqRow(
    override val title: String,
    val content: String
) : Labeled, Parcelable {
    override val id: Int get() = R.layout.course_page_plus_wallet_text_pair
    override val key: String get() = "DEFAULT"
    override fun contentHash(): Int = hashCode()
}
