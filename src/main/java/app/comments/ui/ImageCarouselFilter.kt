/*
 * A predicate that is true only for DefaultRow items, so it can be used to remove them.
 */
package app.comments.ui

import app.paging.Labeled

object ImageCarouselFilter : Function1<Labeled, Boolean>{
    override fun invoke(it: Labeled): Boolean {
       return (it as? DefaultRow) != null
    }
}
