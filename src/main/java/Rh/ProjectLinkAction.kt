package Rh

import Hp.AppNavigator
import app.deeplink.AboutContactDeepLink
import app.content3.NavigationOrigin

// Runs one of several navigator actions selected by [kind].
class ProjectLinkAction(
    val source: Any,
    val navigator: AppNavigator,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The text before '?' loses its project prefix, so project/7?a=b gives id 7.
                val path = (source as String).split("?").first() as String?
                val projectId = if (path != null) path.removePrefix("artclass://project/") else null
                // A missing id dispatches an empty string, so navigation still happens.
                navigator.dispatch(
                    projectId ?: "",
                    NavigationOrigin.DEEP_LINK,
                )
            }
            else -> {
                // An empty access token cancels, and any other token hides loading.
                if ((source as AboutContactDeepLink).session.getAccessToken().length == 0)
                    navigator.onCancel()
                else
                    navigator.hideLoading()
            }
        }
    }
}
