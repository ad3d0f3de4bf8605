/*
 * Chooses a view holder factory for each view type: one specific type gets TagAdapter and every
 * other type gets EmptyRowAdapter. Both factories receive the view type.
 */
package list.factory

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.tags.TagAdapter
import app.viewholder4.ViewHolderFactory

class ViewFactory: PageProvider<Labeled> {

    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        return if(viewType == 2131558824) TagAdapter(viewType) else EmptyRowAdapter(viewType)
    }

}
