package user

import io.reactivex.rxjava3.functions.Function

/** The preference the course player follows: whether subtitles are translated automatically. */
object PreferenceFlagMapper : Function<UserPreferences, Boolean> {
    override fun apply(preferences: UserPreferences): Boolean = preferences.automaticTranslation
}
