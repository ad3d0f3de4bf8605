/*
 * Describes one carousel row as either a placeholder or content holding a title, a list of
 * featured projects and the hosting page; the type is Parcelable, so the whole row can be
 * parcelled.
 */
package norvonix

import android.os.Parcelable
import app.content3.NavigationOrigin
import app.featured.FeaturedProject
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class NorvoNixCarouselViewRow(
    val type: Type,
) : Labeled {

    sealed class Type : Parcelable {
        @Parcelize
        object DefaultType : Type()

        @Parcelize
        data class Content(
            val title: String,
            val norvoNix: List<FeaturedProject>,
            val hostingPage: NavigationOrigin,
        ) : Type()
    }

    override val title: String get() = when (type) {
        is Type.Content -> type.title
        // Every placeholder row has the fixed title DEFAULT, while each content row uses its own
        // title.
        Type.DefaultType -> "DEFAULT"
    }

    override val id: Int get() = R.layout.library_norvonix_carousel_view

    /**
     * Hashes the whole type, so for Content the hash includes the title, the project list and the
     * hosting page.
     */
    override fun contentHash(): Int = type.hashCode()
}
