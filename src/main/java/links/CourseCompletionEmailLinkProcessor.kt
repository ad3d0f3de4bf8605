package links

import Rh.EmailLinkProcessor
import app.content3.NavigationOrigin
import app.download.callback.DownloadListener
import app.events.ResultListener

/** The e-mail link processor, under the name the deferred link action reads it by. */
internal typealias CourseCompletionEmailLinkProcessor = EmailLinkProcessor

/**
 * Where an e-mail link goes that none of the processor's sub-processors handles: it is kept among
 * the links the resolver has followed, then opened in the app through the processor's router.
 */
internal class EmailDeepLinkHandler(processor: EmailLinkProcessor) {
    val deepLinkStorage = VisitedLinkStore(processor.redirectionManager.visitedLinks)
    val navigator = DeepLinkRouter(processor.router)
}

/** Keeps links in [links], the set of links followed to their end. */
internal class VisitedLinkStore(private val links: MutableSet<String>) {
    fun store(link: String) {
        links.add(link)
    }
}

/**
 * Opens a link in the app through [router], the app's navigator (AppModule), as a deep link of the home screen; its
 * dispatch opens a project, and a link that reaches here matched none of the project, course or units handlers.
 */
internal class DeepLinkRouter(private val router: DownloadListener) {
    fun navigate(link: String, origin: NavigationOrigin) = (router as ResultListener).openDeepLink(link)
}
