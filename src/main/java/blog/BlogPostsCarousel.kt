/*
 * Groups an optional title and list of blog posts into a Carousel with the given id.
 */
package blog

import app.content3.Carousel

data class BlogPostsCarousel(
    override val id: String,
    val title: String? = null,
    val blogPosts: List<BlogPost>? = null
) : Carousel(id)
