package courses

import app.locale.LocaleProvider

/** The courses stored on the device; [language] is the locale its stored courses are mapped in. */
class CoursesLocalDataSource(val language: LocaleProvider) {
    /** The same locale, under the names the course mapping callbacks read it by. */
    val mapperConfig: LocaleProvider get() = language
    val bloggerId: LocaleProvider get() = language
}
