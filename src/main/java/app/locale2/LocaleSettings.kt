package app.locale2

import app.locale.LocaleProvider

class LocaleSettings(val locale: LocaleProvider) {
    /** The app's locale as it is now. */
    val current: LocaleProvider get() = locale

    /** The same locale, under the name the website links read it by. */
    val localeProvider: LocaleProvider get() = locale

    /**
     * This named companion declares no members, so it supplies no defaults.
     */
    companion object LocaleSettingsDefaults {

    }
}
