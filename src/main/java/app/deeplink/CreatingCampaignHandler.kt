/*
 * Opens the keep-on-creating screen when the URL ends in any of eight path words, one per pattern.
 * Each word is matched against the whole URL, with an optional trailing slash.
 */
package app.deeplink

import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.reactive.singleFromAction
import io.reactivex.rxjava3.core.Single

internal class CreatingCampaignHandler : LinkProcessor {

    /**
     * The patterns differ only in the path word, so accepting another word takes both a new
     * pattern and a new clause here.
     */
    override fun matches(url: String) = keepCreatingPattern.matches(url)
            || sigueCreandoPattern.matches(url)
            || continueCreandoPattern.matches(url)
            || weiterhinKreativPattern.matches(url)
            || continuonsCreerPattern.matches(url)
            || continuaCrearePattern.matches(url)
            || tworzBezKoncaPattern.matches(url)
            || blijfCreerenPattern.matches(url)

    /**
     * The URL is not read here, so every matching link leads to the same screen.
     */
    override fun handle(url: String, navigator: AppNavigator): Single<Boolean> = singleFromAction {
        navigator.openKeepOnCreating()
    }

    private companion object {
        /**
         * Everything before the path word is open-ended, so
         * learnhub.example/any/prefix/keeponcreating matches as well.
         */
        val keepCreatingPattern = Regex(".*learnhub\\.example.*/(keeponcreating)/?")
        val sigueCreandoPattern = Regex(".*learnhub\\.example.*/(siguecreando)/?")
        val continueCreandoPattern = Regex(".*learnhub\\.example.*/(continuecriando)/?")
        val weiterhinKreativPattern = Regex(".*learnhub\\.example.*/(weiterhinkreativsein)/?")
        val continuonsCreerPattern = Regex(".*learnhub\\.example.*/(continuonsacreer)/?")
        val continuaCrearePattern = Regex(".*learnhub\\.example.*/(continuaacreare)/?")
        val tworzBezKoncaPattern = Regex(".*learnhub\\.example.*/(tworzbezkonca)/?")
        val blijfCreerenPattern = Regex(".*learnhub\\.example.*/(blijfcreeren)/?")
    }
}
