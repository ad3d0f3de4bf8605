package app.courses.api

import streams.Stream
import org.dalririx.courses_core.domain.entities.Software

interface ContentSource {
    /**
     * Star projection hides the element type; items arrive as Any?.
     */
    val content: Stream<*>

    /** The software that [content] answers, as the catalogue search reads it. */
    @Suppress("UNCHECKED_CAST")
    fun getSoftware(): Stream<List<Software>> = content.map { it as List<Software> }
}
