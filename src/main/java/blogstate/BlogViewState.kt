package blogstate

/** What the blog screen shows. */
sealed class BlogViewState
