package app.viewfactory

import app.R
import app.paging.Labeled
import app.paging.PageProvider
import app.profile.labels.SettingsSimpleDelegate
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class SingleTypeViewFactory : PageProvider<Labeled> {

    /** The renderer of every row other than row_setting, when one is given. */
    private var renderer: ViewHolderFactory<Labeled>? = null

    constructor()

    /** A factory whose rows all come from [renderer]. */
    constructor(renderer: ViewHolderFactory<Labeled>) {
        this.renderer = renderer
    }

    /**
     * viewType is a layout id; anything other than row_setting gets an EmptyRowAdapter instead of
     * failing.
     */
    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        return when (viewType) {
            R.layout.row_setting -> SettingsSimpleDelegate(viewType)

            else -> renderer ?: EmptyRowAdapter(viewType)
        }
    }

}
