package app.deeplink

import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.reactive.singleFromAction
import app.search.labels.SearchLabelResolver
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single

class MyCoursesHandler(
    val session: SessionManager,
    val uriUtils: SearchLabelResolver,
) : LinkProcessor {

    override fun matches(url: String) = myCoursesPattern.matches(url)
            || recommendedCoursesPattern.matches(url)

    override fun handle(url: String, navigator: AppNavigator): Single<Boolean> = singleFromAction {
        this.navigateToMyCourses(url, navigator)
    }

    private companion object {
        /**
         * Both are whole-URL matches, so a trailing slash or a query string is not accepted.
         */
        val myCoursesPattern = Regex("learnhub://mycourses")
        val recommendedCoursesPattern = Regex("learnhub://mycourses/recommended")
    }

    private fun navigateToMyCourses(url: String, navigator: AppNavigator) {
        // A null tag or a null category skips everything. takeIf keeps only an empty token, which
        // leads to onCancel. A non-empty token makes takeIf null, so the elvis branch calls
        // toMyCourses.
        uriUtils.getLinkTag(
            url
        )?.category()?.let { label ->
            session.getAccessToken()
                .takeIf { it.isEmpty() }
                ?.let { navigator.onCancel() }
                ?: navigator.toMyCourses(label, url)
        }
    }
}
