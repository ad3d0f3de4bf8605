/*
 * Puts popular-by-language carousels before all others: the arguments are swapped, so true sorts
 * first, and two equal checks tie.
 */
package domain.discover.mapping

import app.content3.Carousel

class PopularByLanguageComparator : Comparator<Carousel> {
    override fun compare(lhs: Carousel, rhs: Carousel): Int {
        val lhsRank = CarouselPredicates.isPopularByLanguage(rhs)
        val rhsRank = CarouselPredicates.isPopularByLanguage(lhs)
        return compareValues(lhsRank, rhsRank)
    }
}
