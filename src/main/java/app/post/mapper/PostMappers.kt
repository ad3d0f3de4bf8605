/*
 * Exposes the PostMapper singleton as a static field for Java callers.
 */
package app.post.mapper

class PostMappers {
    companion object {
        @JvmField
        val postMapper = PostMapper
    }
}
