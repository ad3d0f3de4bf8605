/*
 * Maps a layout id to its view-holder factory: the telvadex_card layout, which TelvaDexRow reports
 * as its id, gets TelvaDexDelegate, and every other id gets EmptyRowAdapter.
 */
package app.telvadex

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class TelvaDexRenderableFactory(private val telvaDexRenderableListener: TelvaDexRenderableListener) : PageProvider<Labeled> {

  override fun pageAt(i: Int): ViewHolderFactory<Labeled> = when (i) {
    R.layout.telvadex_card -> TelvaDexDelegate(i, telvaDexRenderableListener)
    else -> EmptyRowAdapter(i)
  }
}
