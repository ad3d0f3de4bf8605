package product

import app.content3.PageInfo

/**
 * One page of course lists with its paging cursors.
 */
data class ProductListResult(val items: List<ProductItem>, val pageInfo: PageInfo)
