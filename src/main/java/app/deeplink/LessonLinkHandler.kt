package app.deeplink

import app.course.repository.ProgressSource
import Rh.LinkProcessor
import app.navigation.AppNavigator
import app.reactive.maybeFromCallable
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class LessonLinkHandler(
    val session: SessionManager,
    val getCourseAccessInfoDataRepository: ProgressSource,
) : LinkProcessor {

    override fun matches(url: String) = lessonPattern.matches(url)

    override fun handle(url: String, navigator: AppNavigator): Single<Boolean> {
        // The id comes from group 1. A url that does not match yields null here.
        val courseIdSource = maybeFromCallable { lessonPattern.find(url)?.groupValues?.get(1)?.toInt() }
        val courseAccessLoader = Function { courseId: Int -> getCourseAccessInfoDataRepository.getCourse(courseId) }
        return courseIdSource.flatMap(courseAccessLoader).map(
            LessonLaunchMapper(this, navigator, url),
        ).map(
            LessonAccessMapper,
        )
    }

    companion object {
        val lessonPattern =
            Regex("learnhub://courses/([0-9]+)[^/]*/units.*/lessons/([0-9]+)[^/]*")
    }
}
