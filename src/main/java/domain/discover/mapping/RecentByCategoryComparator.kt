/*
 * Puts recent-by-category-and-language carousels before all others by swapping the arguments, so a
 * true check sorts first and equal checks give 0.
 */
package domain.discover.mapping

import app.content3.Carousel

class RecentByCategoryComparator : Comparator<Carousel> {
    override fun compare(lhs: Carousel, rhs: Carousel): Int {
        val lhsRank = CarouselPredicates.isRecentByCategoryAndLanguage(rhs)
        val rhsRank = CarouselPredicates.isRecentByCategoryAndLanguage(lhs)
        return compareValues(lhsRank, rhsRank)
    }
}
