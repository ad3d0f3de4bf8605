/*
 * Callback that receives the blog post whose item was tapped.
 */
package garmedor

import blog.BlogPost

interface BlogPostClickListener {
    fun onBlogPostClick(blogPost: BlogPost)
}
