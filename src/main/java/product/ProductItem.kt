package product

/**
 * One course list as the list screens show it: its id, title, whether it is public, how many
 * courses it holds, the first course's image and cover colour, and whether it is selected.
 */
data class ProductItem(
    val id: Int,
    val title: String,
    val isPublic: Boolean,
    val size: Int,
    val imageUrl: String?,
    val isSelected: Boolean? = null,
    val coverColor: String?
)
