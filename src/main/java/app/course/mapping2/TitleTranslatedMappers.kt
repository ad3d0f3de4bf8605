/*
 * Builds a TitleTranslated from six per-language strings, exposed as a function object through
 * TitleTranslatedMappers.
 */
package app.course.mapping2

import org.dalririx.courses_core.domain.entities.TitleTranslated

object TitleTranslatedMappers {
    val titleTranslatedFactory = TitleTranslatedFactory
}

object TitleTranslatedFactory : (String, String, String, String, String, String) -> TitleTranslated {
    /**
     * All six parameters are plain Strings taken by position, so callers must pass them in ES, EN,
     * PT, DE, IT, FR order (IT before FR); a swap is not caught by the compiler.
     */
    override fun invoke(
        titleES: String,
        titleEN: String,
        titlePT: String,
        titleDE: String,
        titleIT: String,
        titleFR: String
    ): TitleTranslated {
        return TitleTranslated(
            titleES = titleES,
            titleEN = titleEN,
            titlePT = titlePT,
            titleDE = titleDE,
            titleIT = titleIT,
            titleFR = titleFR
        )
    }
}
