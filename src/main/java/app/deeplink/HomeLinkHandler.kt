/*
 * Opens the home screen when the URL ends at the learnhub.example host, with at most one trailing
 * slash. Any path after the host fails the match.
 */
package app.deeplink

import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.reactive.singleFromAction
import io.reactivex.rxjava3.core.Single

internal class HomeLinkHandler : LinkProcessor {

    override fun matches(url: String) = homePattern.matches(url)

    override fun handle(url: String, navigator: AppNavigator): Single<Boolean> = singleFromAction {
        navigator.openHome()
    }

    private companion object {
        val homePattern = Regex(".*learnhub\\.example(/)?")
    }
}
