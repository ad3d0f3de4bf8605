/*
 * Packs many small deferred actions into one function type. The index chooses what invoke does
 * with target, and target must be of the type that branch casts to, or a ClassCastException is
 * thrown. Branches that only act return Unit, while the others return a resolved instance, a
 * position, a new state, a converted value or the resolver's result. Any index outside 0 to 13,
 * negative ones included, clears a Selection's selected flag. The file opts into Koin's internal
 * API to reach the root scope directly.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.dispatch

import app.text.util.DispatchAction
import android.view.View
import app.content3.NavigationOrigin
import app.downloads.viewmodel.MyCoursesViewModel
import app.holders.TextFieldStateHolder
import app.screen.ScreenViewModel
import app.screenevents.ScreenEvent
import app.search.ui.FiltersHeaderAnimationCallback
import app.status.StatusErrorConsumer
import app.status.StatusLoadedConsumer
import app.status.StatusViewModel
import app.ui.animateIn
import app.ui.hide
import app.ui.show
import app.util.orZero
import converters.BooleanConverter
import lambdas.MergedFunction
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.dalririx.search.presentation.views.ResultFiltersHeaderView
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import org.dalririx.splash.presentation.activities.SplashActivity
import requests.PendingRequest
import selection.Selection
import source.ContentSource
import state.ContentState
import org.koin.core.context.GlobalContext
import io.reactivex.rxjava3.core.Single

// Single function object whose behaviour is selected by index
class DispatchFunction(val target: Any, val index: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            0 -> {
                val kClass = (target as Class<*>).kotlin
                // Throws IllegalStateException when Koin has not been started, before any lookup.
                val koinApplication = GlobalContext.getOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                // Resolves the class from the root scope with no qualifier and no parameters.
                koinApplication.scopeRegistry.rootScope.get(kClass, null, null)
            }
            1 -> {
                val extras = (target as FullscreenImageViewerActivity).intent.extras
                // A missing FULL_SCREEN_EXTRA_ACTIVE_POSITION key gives getInt's default of 0.
                extras?.getInt("FULL_SCREEN_EXTRA_ACTIVE_POSITION", 0).orZero()
            }
            2 -> ContentState(target as ContentSource, emptyMap<Any?, Any?>())
            3 -> {
                (target as SplashActivity).viewModel.reload()
                Unit
            }
            4 -> {
                (target as DispatchAction).invoke()
                Unit
            }
            5 -> {
                (target as ScreenViewModel).events.setValue(ScreenEvent)
                Unit
            }
            6 -> {
                val activity = target as MiveRoActivity
                // The id is passed as text to onAccessCourse first, then unchanged to accessCourse
                // with the landing-page origin.
                activity.viewModel.onAccessCourse(activity.courseId.toString())
                activity.viewModel.accessCourse(activity.courseId, NavigationOrigin.COURSE_LANDING_ACCESS_COURSE)
                Unit
            }
            7 -> {
                (target as View).hide()
                Unit
            }
            8 -> BooleanConverter.convert((target as TextFieldStateHolder).current())
            9 -> {
                (target as MyCoursesViewModel).refresh()
                Unit
            }
            10 -> {
                val request = target as PendingRequest
                val spec = request.spec
                val resolver = spec.resolver
                val options = request.options
                val scope = options.scope
                // Throws NullPointerException when the spec has no payload, before the resolver
                // runs.
                val payload = spec.payload!!
                val name = spec.name
                resolver.resolve(request, options.key, name, scope, payload)
            }
            11 -> {
                // The header's animation is started before it is made visible.
                val view = target as SearchCategoriesAndCoursesView
                (view.binding.filtersHeader as ResultFiltersHeaderView).animateIn(onEnd = FiltersHeaderAnimationCallback)
                (view.binding.filtersHeader as ResultFiltersHeaderView).show()
                Unit
            }
            12 -> {
                val viewModel = target as StatusViewModel
                // Loads with false, maps each result through MergedFunction with the argument 16,
                // and hands results and errors to the two status consumers.
                val source = viewModel.repository.load(false)
                val mapper = MergedFunction(viewModel, 16)
                val disposable = source.flatMap(mapper).subscribe(StatusLoadedConsumer, StatusErrorConsumer)
                viewModel.disposables.add(disposable)
                Unit
            }
            13 -> {
                (target as MultipleOptionDialog).dismiss()
                Unit
            }
            else -> {
                (target as Selection).selected = false
                Unit
            }
        }
}
