package Kb

import app.navigation.AppNavigator

/**
 * Shared deep link action; [kind] 1 follows a discover link (recommended, others watching, new Plus courses)
 * held in [url]: those rows live on the Discover tab, which it opens.
 */
class DeepLinkOpener(
    private val url: String,
    private val navigator: AppNavigator,
    private val processor: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> navigator.openHome()
            else -> throw IllegalArgumentException("No deep link action $kind for $url from $processor")
        }
    }
}
