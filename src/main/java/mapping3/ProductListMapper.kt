/*
 * Maps a user's CoursesLists query result to a ProductListResult like ProductDetailMapper, but
 * reads `public` and passes no isSelected.
 */
package mapping3

import app.content3.PageInfo
import app.courses5.GetUserCoursesListsQuery
import app.util.unboxOrZero
import product.ProductItem
import product.ProductListResult

object ProductListMapper {

    /**
     * Null data yields an empty list and a default PageInfo with empty cursors and false flags.
     */
    val mapper: (GetUserCoursesListsQuery.CoursesLists?) -> ProductListResult = { data ->
        val edges = data?.edges ?: listOf()
        val pageInfoAPI = data?.pageInfo
        val lists: List<ProductItem> = edges.map {
            val node = it?.node
            val productId = node?.id?.toInt().unboxOrZero()
            val title = node?.title ?: ""
            // Read from the field named `public`, which needs backticks in Kotlin; null becomes
            // false.
            val public = node?.`public` ?: false
            val productSize = node?.coursesCount.unboxOrZero()
            val imageUrl = node?.courses?.edges?.firstOrNull()
                ?.node?.cover?.imgproxyUrl?.firstOrNull()
            val coverColor = node?.courses?.edges?.firstOrNull()?.node?.coverColor
            // Because isSelected is skipped, coverColor is passed by name and ProductItem's
            // default fills the skipped parameter.
            ProductItem(productId, title, public, productSize, imageUrl, coverColor = coverColor)
        }

        val pageInfo: PageInfo = PageInfo(
            pageInfoAPI?.endCursor ?: "",
            pageInfoAPI?.startCursor ?: "",
            pageInfoAPI?.hasNextPage ?: false,
            pageInfoAPI?.hasPreviousPage ?: false
        )
        ProductListResult(lists, pageInfo)
    }

}
