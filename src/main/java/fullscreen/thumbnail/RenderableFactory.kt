/*
 * Chooses the row adapter by layout resource: the thumbnail layout gets a FullscreenImageAdapter
 * that shares this factory's listener, and any other layout gets an EmptyRowAdapter.
 */
package fullscreen.thumbnail

import app.listeners.IndexListener
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class RenderableFactory(
    private val listener: IndexListener
) : PageProvider<Labeled> {

    override fun pageAt(layoutResource: Int): ViewHolderFactory<Labeled> = when (layoutResource) {
        R.layout.activity_fullscreen_image_thumbnail -> FullscreenImageAdapter(
            layoutResource,
            listener
        )

        else -> EmptyRowAdapter(layoutResource)
    }
}
