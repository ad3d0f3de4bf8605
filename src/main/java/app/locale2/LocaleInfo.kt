package app.locale2

import app.locale.LocaleProvider

class LocaleInfo(val locale: LocaleProvider) {
    /** The app's locale, under the name the project share address reads it by. */
    val settings: LocaleProvider get() = locale

    /**
     * This named companion declares no members, so it supplies no defaults.
     */
    companion object LocaleInfoDefaults {

    }
}
