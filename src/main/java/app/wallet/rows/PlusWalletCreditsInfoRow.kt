/*
 * A parcelable row that holds only a layout resource, the wallet info-row layout by default. Its
 * id and contentHash both derive from that layout, and its key never changes.
 */
package app.wallet.rows

import android.os.Parcelable
import androidx.annotation.LayoutRes
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

@Parcelize
data class PlusWalletCreditsInfoRow constructor(
        @LayoutRes override val layout: Int = R.layout.course_page_plus_wallet_info_row
): Labeled, Parcelable {
    override val id: Int get() = layout
    override val key: String get() = "DEFAULT"
    override fun contentHash(): Int = layout.hashCode()
}
