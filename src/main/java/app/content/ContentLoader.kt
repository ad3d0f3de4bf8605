package app.content

/** Loads a piece of content by its key through its [repository]. */
interface ContentLoader {

    val repository: ContentRepository

    /** Where content is read from, by key. */
    interface ContentRepository {
        fun load(key: String): Any
    }
}
