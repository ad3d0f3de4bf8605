/*
 * Maps an adapter position to the ViewHolderFactory for items of type R.
 */
package app.paging

import app.viewholder4.ViewHolderFactory

// ---- interface PageProvider<R : Identifiable> ----
interface PageProvider<R : Identifiable> {
    fun pageAt(position: Int): ViewHolderFactory<R>
}
