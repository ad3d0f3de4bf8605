package app.locale2

import app.locale.LocaleProvider

class LocaleSettings(val locale: LocaleProvider) {
    /**
     * This named companion declares no members, so it supplies no defaults.
     */
    companion object LocaleSettingsDefaults {

    }
}
