/*
 * A parcelable row that holds only a layout resource, the wallet title layout by default. Its id
 * and contentHash both come from that layout, and its key is fixed.
 */
package app.wallet.rows

import android.os.Parcelable
import androidx.annotation.LayoutRes
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

@Parcelize
data class PlusWalletCreditsFaqTitleRow constructor(
    @LayoutRes override val layout: Int = R.layout.course_page_plus_wallet_title
) : Labeled, Parcelable {
    override val id: Int get() = layout
    override val key: String get() = "DEFAULT"
    override fun contentHash(): Int = layout.hashCode()
}
