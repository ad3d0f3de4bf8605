package app.di4

import app.courses.downloads.SelvoLiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every constructor argument is resolved from the scope and the parameters are never read. Callers
 * therefore pass nothing when resolving. Named arguments keep all nineteen bindings independent of
 * the constructor's parameter order.
 */
object ViewModelDefinition2 : Function2<Scope, ParametersHolder, SelvoLiaViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelvoLiaViewModel {
        return SelvoLiaViewModel(
            getSelvoLia = p1.get(),
            getUser = p1.get(),
            lessonDownloadUseCase = p1.get(),
            lessonDownloadProvider = p1.get(),
            timeProviderHolder = p1.get(),
            logger = p1.get(),
            mediaItemMapper = p1.get(),
            videoProgressUseCase = p1.get(),
            ratingStore = p1.get(),
            errorAwareUseCase = p1.get(),
            visitedCoursesUseCase = p1.get(),
            visitedLessonUseCase = p1.get(),
            contextLogger = p1.get(),
            videoSettingsTracker = p1.get(),
            traceManager = p1.get(),
            courseLessons = p1.get(),
            lessonLookupUseCase = p1.get(),
            castPlayerContract = p1.get(),
            networkChanges = p1.get()
        )
    }
}
