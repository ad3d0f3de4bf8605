package app.courses.api

import streams.Stream

interface ContentSource {
    /**
     * Star projection hides the element type; items arrive as Any?.
     */
    val content: Stream<*>
}
