package categories.landing

import Da.o_2

interface CategoryLandingSource {

    /**
     * Returns the landing timelines for the given page number.
     */
    fun get(page: Int): o_2<List<FutureCategoriesTimeline>>
}
