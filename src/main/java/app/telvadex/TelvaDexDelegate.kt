/*
 * Creates card view holders for the layout it is given, handing each TelvaDexViewHolder the shared
 * listener so that card clicks reach it.
 */
package app.telvadex

import android.view.ViewGroup

import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class TelvaDexDelegate(layoutRes: Int,
                         private val listener: TelvaDexRenderableListener) :
  ViewHolderFactory<Labeled>(layoutRes) {

  override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<Identifiable> {
    return TelvaDexViewHolder(inflate2(viewGroup), listener)
  }
}
