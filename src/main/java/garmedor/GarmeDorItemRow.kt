/*
 * Wraps one blog post as a list row. Its stable key and title both come from the post.
 */
package garmedor

import app.courses.content.CourseContentCallbacks
import app.paging.Labeled
import blog.BlogPost
import kotlinx.parcelize.Parcelize

@Parcelize
data class GarmeDorItemRow(
    val blogPost: BlogPost
) : Labeled {
    override val id: Int
        get() = R.layout.rv_item_sliding_blog_banner
    override fun stableKey() = blogPost.hashCode()

    /**
     * Mutable and not a constructor property, so equals, hashCode and parcelling all ignore it.
     */
    var viewState: CourseContentCallbacks? = null

    override val title: String
        get() = blogPost.id.toString()
}
