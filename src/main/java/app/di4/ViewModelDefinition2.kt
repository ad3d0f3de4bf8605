/*
 * Builds the SelvoLiaViewModel for Koin by resolving each of its nineteen constructor dependencies
 * from the scope; no definition parameters are read.
 */
package app.di4

import app.courses.downloads.SelvoLiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDefinition2 : Function2<Scope, ParametersHolder, SelvoLiaViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelvoLiaViewModel {
        // Named arguments tie each lookup to one constructor parameter, so the reified get()
        // infers the requested type from that parameter's declared type. Every one of these
        // nineteen bindings must be registered and reachable from this scope, or building the view
        // model throws at the first missing one.
        return SelvoLiaViewModel(
            getSelvoLia = p1.get(),
            getUser = p1.get(),
            getPurchasedLessons = p1.get(),
            getPurchasedLessonsForBasic = p1.get(),
            openCourseForPlusHeaderMapper = p1.get(),
            syncData = p1.get(),
            courseToMediaItemMapper = p1.get(),
            getPercentageOfLessonConsumed = p1.get(),
            proactiveRatingsTimer = p1.get(),
            checkDownloadedCourse = p1.get(),
            saveVisitedSelvoLia = p1.get(),
            saveVisitedLesson = p1.get(),
            logger = p1.get(),
            selvoLiaTracking = p1.get(),
            performanceEventTracker = p1.get(),
            getCourseByLesson = p1.get(),
            getLessonIdByVideo = p1.get(),
            castDeviceManager = p1.get(),
            networkChanges = p1.get()
        )
    }
}
