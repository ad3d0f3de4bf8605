package categoryitems

/** A category of a list: its [id], the catalogue category it opens ([categoryId]) and its [certificate], if any. */
data class CategoryItem(val id: Int, val categoryId: Int?, val certificate: String?)
