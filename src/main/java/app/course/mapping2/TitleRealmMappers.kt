package app.course.mapping2

import org.dalririx.courses_core.domain.entities.TitleTranslated
import org.dalririx.persistence.persistence.entities.TitleRealm

/**
 * Mapping between [TitleTranslated] and [TitleRealm]
 */
internal object TitleRealmMappers {
    /**
     * Convert [TitleTranslated] to [TitleRealm] with given [id]
     */
    val titleRealmMapper = TitleRealmMapper

    /** The same mapping, under the name the course save step calls. */
    val toTitleRealm = TitleRealmMapper
}

internal object TitleRealmMapper : (TitleTranslated, Int) -> TitleRealm {
    /**
     * The id comes from the caller, not from titleTranslated. PL and NL are copied as well, though
     * TitleTranslatedFactory never sets them.
     */
    override fun invoke(titleTranslated: TitleTranslated, id: Int) = with(titleTranslated) {
        TitleRealm(
            id = id,
            titleES = titleES,
            titleEN = titleEN,
            titlePT = titlePT,
            titleDE = titleDE,
            titleFR = titleFR,
            titleIT = titleIT,
            titlePL = titlePL,
            titleNL = titleNL
        )
    }
}
