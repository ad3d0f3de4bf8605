/*
 * Turns a wishlist query's CoursesLists into a ProductListResult of ProductItems plus paging info,
 * using defaults for missing fields.
 */
package mapping3

import app.content3.PageInfo
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery
import app.util.unboxOrZero
import product.ProductItem
import product.ProductListResult

object ProductDetailMapper {

    /**
     * Null data yields an empty list and a PageInfo with empty cursors and both flags false.
     */
    val mapper: (GetWishlistsByUserIdIncludingCourseQuery.CoursesLists?) -> ProductListResult = { data ->
        val edges = data?.edges ?: listOf()
        val pageInfoAPI = data?.pageInfo
        val lists: List<ProductItem> = edges.map {
            val node = it?.node
            // The id is converted with toInt, and a null result goes through unboxOrZero.
            val productId = node?.id?.toInt().unboxOrZero()
            val title = node?.title ?: ""
            val public = node?.isPublic ?: false
            val productSize = node?.coursesCount.unboxOrZero()
            // The image and cover color come from the first course in the list, taking its first
            // imgproxy URL or null.
            val imageUrl = node?.courses?.edges?.firstOrNull()
                ?.node?.cover?.imgproxyUrl?.firstOrNull()
            // This stays null when the node or courseIncluded is missing.
            val isSelected = node?.courseIncluded
            val coverColor = node?.courses?.edges?.firstOrNull()?.node?.coverColor
            ProductItem(productId, title, public, productSize, imageUrl, isSelected, coverColor)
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
