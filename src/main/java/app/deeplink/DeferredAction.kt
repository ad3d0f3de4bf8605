package app.deeplink

import android.os.Handler
import android.os.Looper
import downloads.DownloadEvent
import kotlin.jvm.internal.Ref
import app.navigation.AppNavigator
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import app.search.model.SearchQuery
import tasks.NavigatorTask

/**
 * Shared action whose work depends on [kind]:
 * 0 opens a software search from a deep link, 1 deletes a lesson download,
 * any other value stores the final project's video item in a reference.
 */
class DeferredAction(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : () -> Any? {

    /** The third value of the four-value form. */
    var third: Any? = null
        private set

    /**
     * The form with three values. Kind 2 is the search a results view left for later: [first] the
     * SearchCategoriesAndCoursesView, [second] the query, [third] its categories.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(first, kind, second) {
        this.third = third
    }

    override fun invoke(): Any? {
        if (kind == 2 && third != null) {
            // The view has its view model now: the search runs as it would have at once.
            val searchViewModel = (first as SearchCategoriesAndCoursesView).viewModel ?: return null
            searchViewModel.showResults = true
            @Suppress("UNCHECKED_CAST")
            searchViewModel.queryState.emit(SearchQuery(second as String, third as List<Category>))
            searchViewModel.search()
            return Unit
        }
        var result: Any? = null
        when (kind) {
            0 -> {
                // Example: ".../courses/software/12-photoshop" gives group 2 "-photoshop" and the
                // query "photoshop". A URI that fails the match yields null.
                val softwareName = SoftwareDeepLink.SOFTWARE_PATTERN.matchEntire(first as String)?.groupValues?.get(2)
                if (softwareName != null) {
                    val query = softwareName.replace("-", " ").trim()
                    val navigator = second as AppNavigator
                    // Posted to the main looper so navigation runs on the main thread, whichever
                    // thread invokes this.
                    Handler(Looper.getMainLooper()).post(NavigatorTask(navigator, 1, query))
                    // Unit only when navigation was posted; null means the URI did not match.
                    result = Unit
                }
                return result
            }
            1 -> {
                val viewModel = (first as SelvoLiaContentFragment).viewModel
                val download = second as LessonDownload
                // Loading(false) is emitted before the deletion starts.
                viewModel.downloadEvents.emit(DownloadEvent.Loading(false))
                viewModel.deleteDownload(download)
                return Unit
            }
            else -> {
                // Missing content, final project or video stores null, overwriting any earlier
                // value in the reference.
                val courseContent = (second as Course).courseContent
                if (courseContent != null) {
                    val finalProject = courseContent.finalProject
                    if (finalProject != null) {
                        result = finalProject.videoItem
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (first as Ref.ObjectRef<Any?>).element = result
                return Unit
            }
        }
    }

}
