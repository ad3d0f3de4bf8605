/*
 * A row for one purchase button. Its key is the pack id, unlike the constant key of title rows,
 * and hashKey returns the hash of the whole PurchasePackButtonInfo.
 */
package briravio.rows

import app.paging.Labeled
import purchase2.PurchasePackButtonInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchasePackButtonRow(
    val purchasePackButtonInfo: PurchasePackButtonInfo,
) : Labeled {

    override val key: String
        get() = purchasePackButtonInfo.packId

    override val id: Int
        get() = R.layout.view_pack_button

    override fun hashKey() = purchasePackButtonInfo.hashCode()
}
