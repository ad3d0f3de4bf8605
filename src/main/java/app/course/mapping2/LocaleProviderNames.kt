package app.course.mapping2

import app.locale.LocaleProvider

/** The language the app's texts are given in, under the realm mapper's name. */
val LocaleProvider.supportedLanguage: String
    get() = getSupportedLanguage()
