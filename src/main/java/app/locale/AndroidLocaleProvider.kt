/*
 * Supplies locale and language details from an Android context and a default locale, and builds a
 * Google sign-in client that asks for email. getLocale reads the device configuration, while the
 * language methods look only at defaultLocale. The regional codes are mapped to "es", and
 * getSupportedLanguage also narrows codes outside the eight supported ones to "en".
 * getLanguageName turns a supported code into a localized string resource.
 */
package app.locale

import androidx.core.os.ConfigurationCompat
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.util.Locale

class AndroidLocaleProvider(private val context: Context, private val defaultLocale: Locale) : LocaleProvider {
    companion object {
        val supportedLanguages = listOf("es", "en", "pt", "de", "fr", "it", "pl", "nl")
        // These languages fall back to Spanish
        val regionalLanguages = listOf("ca", "eu", "gl")
    }
    override fun getLocale(): Locale {
        val configuration = context.resources.configuration
        // Takes the first entry of the configuration's locale list, which is null when the list is
        // empty and so falls back to defaultLocale.
        val locale = ConfigurationCompat.getLocales(configuration)[0]

        return locale ?: defaultLocale
    }

    /**
     * Unlike getSupportedLanguage, this keeps unsupported codes as they are: "ca" gives "es" but
     * "ja" stays "ja".
     */
    override fun getLanguageCode(): String =
        when (defaultLocale.language) {
            "ca", "eu", "gl" -> "es"
            else -> defaultLocale.language
        }

    /**
     * Checks the supported codes first, then the regional ones, then falls back: "de" stays "de",
     * "eu" gives "es" and "ja" gives "en".
     */
    override fun getSupportedLanguage(): String {
        val mainLanguage = defaultLocale.language
        return if (mainLanguage in supportedLanguages) {
            mainLanguage
        } else if (mainLanguage in regionalLanguages) {
            "es"
        } else {
            "en"
        }
    }

    /**
     * Any code outside the eight handled here yields an empty string instead of a resource.
     */
    override fun getLanguageName(language: String) = when (language) {
        "es" -> context.getString(R.string.language_spanish)
        "en" -> context.getString(R.string.language_english)
        "pt" -> context.getString(R.string.language_portuguese)
        "de" -> context.getString(R.string.language_german)
        "fr" -> context.getString(R.string.language_french)
        "it" -> context.getString(R.string.language_italian)
        "pl" -> context.getString(R.string.language_polish)
        "nl" -> context.getString(R.string.language_dutch)
        else -> ""
    }

    /**
     * Builds a new client on each call, using the default sign-in options plus the email request.
     */
    override fun getGoogleSignInClient(): GoogleSignInClient =
        GoogleSignIn.getClient(context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
}
