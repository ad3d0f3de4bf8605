package progress

import app.downloads4.CourseDownloadHelper
import app.ratings.ProactiveRatingsViewModel
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import ratings.RatingFlowPresenter

/**
 * What the download and course-progress screens fetch: the download helper and the rating flow,
 * which is built for the activity handed in as the first parameter, and its view model.
 */
object ProgressModules {

    val module: Module = module {
        viewModelOf(::CourseDownloadHelper)
        factory { (activity: AppCompatActivity) -> RatingFlowPresenter(activity) }
        // The rating prompt's state, shared by My courses and Downloads.
        viewModelOf(::ProactiveRatingsViewModel)
    }
}
