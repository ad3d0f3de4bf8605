package app.courses.api

import streams.Stream

interface LibrarySource {
    /**
     * Element type is hidden by the star projection; callers cast.
     */
    val library: Stream<*>
}
