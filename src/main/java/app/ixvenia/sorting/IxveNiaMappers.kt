/*
 * Turns a purchase and the pack offered after it into bundle list rows: a header row for the
 * purchase, then a view row for the pack, each added only when its input is non-null.
 */
package app.ixvenia.sorting

import app.course.model.FullBriraVio
import app.purchase.PurchaseInfo
import kotlin.jvm.internal.Lambda
import alsalor.rows.BundleViewRow
import alsalor.rows.AlsalorBundleHeaderRow
import app.paging.Labeled

class IxveNiaMappers {

    class ItemsMapper(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
        override fun invoke(purchaseInfo: Any?, packsList: Any?): Any {
            // Null passes these nullable casts, but an argument of another type throws
            // ClassCastException.
            val appPurchaseInfo = purchaseInfo as PurchaseInfo?
            val appPacksPurchase = packsList as FullBriraVio?
            val list = mutableListOf<Any>()
            // The header goes first: both inputs give [header, bundle], and both null give an
            // empty list.
            appPurchaseInfo?.let { list.add(AlsalorBundleHeaderRow(it)) }
            appPacksPurchase?.let { list.add(BundleViewRow(it)) }
            return list
        }

        companion object {
            val instance = ItemsMapper(2)
        }
    }

    companion object {
        val itemsMapper = ItemsMapper.instance

        /** The bundle dialog's rows for a purchase and the pack offered after it (see [ItemsMapper]). */
        @Suppress("UNCHECKED_CAST")
        fun mapPostPurchaseDomainToAlsalorIxveNia(purchaseInfo: PurchaseInfo?, packsList: FullBriraVio?): List<Labeled> =
            itemsMapper.invoke(purchaseInfo, packsList) as List<Labeled>
    }

}
