package app.courses.ui

import org.dalririx.courses_core.domain.entities.ResourceFile
import io.reactivex.rxjava3.functions.Function

/** Maps a [ResourceFile] to its URL string, or an empty string when it has none. */
internal object ResourceFileUrlMapper : Function<ResourceFile, String> {
    /**
     * Callers cannot tell a missing url from an empty one.
     */
    override fun apply(file: ResourceFile): String = file.url ?: ""
}
