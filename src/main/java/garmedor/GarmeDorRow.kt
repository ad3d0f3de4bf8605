/*
 * Row holding the blog posts for the slider. Its key is the list's hashCode, so the key follows
 * the posts' contents.
 */
package garmedor

import app.paging.Labeled
import blog.BlogPost
import kotlinx.parcelize.Parcelize

@Parcelize
data class GarmeDorRow(
    val blogPosts: List<BlogPost>,
) : Labeled {
    override val id: Int
        get() = R.layout.row_blog_posts
    override fun stableKey() = blogPosts.hashCode()

    override val title: String
        get() = "DEFAULT"
}
