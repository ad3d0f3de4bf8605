package app.locale

import app.tracking9.EventTracker
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import org.koin.core.context.GlobalContext
import java.util.Locale

/**
 * Implementations decide the fallback for regional or unsupported languages.
 */
interface LocaleProvider {
    fun getLocale(): Locale
    fun getLanguageCode(): String
    fun getSupportedLanguage(): String
    fun getLanguageName(language: String): String

    /** The language code, as the project addresses read it. */
    fun languageCode(): String = getLanguageCode()

    /** The language code, under the name the project share address reads it by. */
    val language: String get() = languageCode()

    /** The ISO 639 code of the language the app's texts are given in. */
    fun getIsoLanguage(): String = getSupportedLanguage()

    /** Google's sign-in client, asking for the user's email. */
    fun getGoogleSignInClient(): GoogleSignInClient

    /** The login sheets' analytics, while the app's tracker is running. */
    val analytics: LoginSheetAnalytics?
        get() = GlobalContext.getOrNull()?.getOrNull<EventTracker>()?.let(::LoginSheetAnalytics)
}
