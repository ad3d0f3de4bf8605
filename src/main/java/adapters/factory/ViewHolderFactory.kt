package adapters.factory

import app.description.DescriptionRowViewHolderFactory
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter

class ViewHolderFactory : PageProvider<Labeled> {

    /**
     * Any view type other than the description row's gets an EmptyRowAdapter, so unknown types
     * still get a factory.
     */
    override fun pageAt(viewType: Int): app.viewholder4.ViewHolderFactory<Labeled> {
        return when (viewType) {
            // Resource id used as the view type of the description row
            2131558728 -> DescriptionRowViewHolderFactory(viewType)
            else -> EmptyRowAdapter(viewType)
        }
    }

}
