/*
 * Registers Koin definitions: a factory for CourseSelectionViewModel, built with no arguments,
 * plus scopes keyed to FullscreenImageViewerActivity and FullscreenImageViewerFragment, whose
 * instances resolve scoped definitions.
 */
package app.di.modules3

import app.selection.CourseSelectionViewModel
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object FullscreenModules {
    val module: Module = module {
        viewModel { CourseSelectionViewModel() }
        scope<FullscreenImageViewerActivity> {
        }
        scope<FullscreenImageViewerFragment> {
            scoped { }
        }
    }
}
