/*
 * Picks the row factory for a view type: a CourseRowDelegate or TitleRowDelegate for two known
 * types, and an EmptyRowFactory for every other.
 */
package factory

import emptyrows.EmptyRowFactory
import rowfactories.RowViewHolderFactory
import rows.RowFactoryProvider
import rows.RowItem
import alsalor.rows.CourseRowDelegate
import alsalor.rows.TitleRowDelegate

class ViewHolderFactory : RowFactoryProvider<RowItem> {

    override fun pageAt(viewType: Int): RowViewHolderFactory<RowItem> {
        if (viewType == 2131558832) {
            return CourseRowDelegate(viewType)
        }
        if (viewType == 2131558830) {
            return TitleRowDelegate(viewType)
        }
        // The fallback keeps unknown types from failing.
        return EmptyRowFactory(viewType)
    }
}
