/*
 * Holds a deep-link resolver and exposes its private one-shot AppLinkEvent source under a public
 * name.
 */
package app.viewmodel4

import app.base.BaseViewModel
import app.links.DeeplinkResolver
import app.livedata.SingleLiveEvent
import app.search2.AppLinkEvent

class DeepLinkViewModel(val deepLinkHandler: DeeplinkResolver) : BaseViewModel() {
    private val stateRelay = SingleLiveEvent<AppLinkEvent>()
    val stateObservable: SingleLiveEvent<AppLinkEvent> = stateRelay
}
