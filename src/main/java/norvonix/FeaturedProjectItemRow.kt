/*
 * Describes one featured-project cell as either a placeholder or content with an id and image URL;
 * the row's title, id and content hash all come from that type.
 */
package norvonix

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedProjectItemRow(
    val type: Type,
) : Labeled {

    sealed class Type : Parcelable {
        @Parcelize
        object DefaultType : Type()

        @Parcelize
        data class Content(
            val id: Int,
            val imageUrl: String,
        ) : Type()
    }

    override val title: String get() = when (type) {
        is Type.Content -> type.id.toString()
        Type.DefaultType -> "DEFAULT"
    }

    /**
     * Every row returns the same layout resource as its id, so the id tells this row kind apart
     * from other kinds, not one item from another.
     */
    override val id: Int get() = R.layout.library_featuredproject_item

    /**
     * Uses the data-class hash of the type, so two Content values with equal id and URL hash the
     * same.
     */
    override fun contentHash(): Int = type.hashCode()
}
