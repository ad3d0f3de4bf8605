/*
 * Picks the row factory for a view type. One type gets a PurchaseRowDelegate with the text view
 * listener, another gets a BundleViewDelegate, and any other gets an EmptyRowFactory.
 */
package factory

import app.textview.TextViewListener
import emptyrows.EmptyRowFactory
import rowfactories.RowViewHolderFactory
import rows.RowFactoryProvider
import rows.RowItem
import alsalor.rows.BundleViewDelegate
import alsalor.rows.PurchaseRowDelegate

class ListenerViewHolderFactory(
    val listener: TextViewListener
) : RowFactoryProvider<RowItem> {

    override fun pageAt(viewType: Int): RowViewHolderFactory<RowItem> {
        if (viewType == 2131558831) {
            return PurchaseRowDelegate(viewType, listener)
        }
        if (viewType == 2131558833) {
            return BundleViewDelegate(viewType)
        }
        // Unknown types fall back instead of failing.
        return EmptyRowFactory(viewType)
    }
}
