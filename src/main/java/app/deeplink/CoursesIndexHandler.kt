/*
 * Opens the courses index for links that end at /courses, with or without a trailing slash.
 */
package app.deeplink

import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.reactive.singleFromAction
import io.reactivex.rxjava3.core.Single

/**
 * Handler for courses index page
 */
internal class CoursesIndexHandler : LinkProcessor {

    override fun matches(url: String) = coursesPattern.matches(url)
    override fun handle(url: String, navigator: AppNavigator): Single<Boolean> = singleFromAction {
        navigator.openCourses()
    }

    private companion object {
        /**
         * Any path after /courses/ fails this whole-URL match, so course and listing links fall to
         * their own handlers.
         */
        val coursesPattern = Regex(".*learnhub\\.example.*/courses/?")
    }
}
