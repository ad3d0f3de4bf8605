/*
 * Renders LiveData updates for one of four screens, chosen by kind: 0 drives the carousel view's
 * skeleton and success layouts, 1 reacts to splash events, 2 builds SelvoLiaActivity's toolbar,
 * tabs and player from its states, and any other value binds a header state. The target is cast to
 * the matching view or activity on every call, so kind and target must agree or the cast throws.
 * No state is kept between calls. Each update reads the target's binding and view model afresh.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CallbackDispatcher
import app.adapters.ResponseCourseIds
import app.carousel.CarouselNewInPlusSkeleton
import app.carousel.CarouselNewInPlusState
import app.carousel.CarouselNewInPlusSuccessViewState
import app.categories.ElveMexHeaderState
import app.content3.NavigationOrigin
import app.course.mapping.CommonUtils
import app.dispatch.DispatchFunction
import app.dispatch2.CallbackHandler
import app.events4.SelvoLiaDefaultState
import app.events4.SelvoLiaLoadLastLessonEvent
import app.events4.SelvoLiaLoadingState
import app.events4.SelvoLiaStateBase2
import app.events4.SelvoLiaSuccessState
import app.factory.FactoryWrapper
import app.list.factories.ShortItemFactory
import app.storage4.HiddenCoursesTimestamp
import app.storage4.NewCoursesTimestamp
import app.ui.setAutoRotationOrientation
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setPreventWhenEmpty
import app.ui.setVisible
import app.ui.submitRenderables
import app.util.isNonZero
import app.util.unboxOrZero
import app.util3.RelativeDateFormatter
import callbacks.RefreshCallback
import clicks.CourseClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayoutMediator
import delayed.DelayedTask
import listadapter.RenderableAdapter
import org.dalririx.carousels.basic.presentation.view.CarouselNewInPlusView
import org.dalririx.categories_landing.presentation.view.ElveMexHeaderBackgroundView
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.splash.presentation.activities.SplashActivity
import org.dalririx.splash.presentation.dialogs.ForceUpdateDialog
import org.dalririx.toolbar.ToolbarCustom
import posted.PostedTask
import rx.RxUtils
import splashevents.DataRefreshSkippedEvent
import splashevents.DataRefreshedEvent
import splashevents.ForceUpdateEvent
import splashevents.SplashEvent
import splashevents.StatusTextEvent
import splashevents.UpdateCheckedEvent
import tabs.TabTitleConfigurator
import tabs.ContentCommunityTabConfigurator
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

// kind selects which screen's state changes this observer renders
class ScreenEventObserver(val target: KeyEvent.Callback, val kind: Int) : Observer<Any?> {

	override fun onChanged(value: Any?) {
		if (kind == 0) {
			// A null carousel state is ignored, and only the skeleton and success subtypes change
			// the view.
			val state = value as CarouselNewInPlusState?
			val view = this.target as CarouselNewInPlusView
			if (state != null) {
				val binding = view.binding
				if (state is CarouselNewInPlusSkeleton) {
					if (binding != null) {
						// Skeleton layout: shimmer visible, subtitle set invisible and title set
						// gone, while the state's placeholder items still go to the list.
						setVisible(binding.shimmerLayout as ShimmerFrameLayout)
					}
					if (binding != null) {
						setInvisible(binding.subtitleText as TextView)
					}
					if (binding != null) {
						setGone(binding.titleText)
					}
					val currentBinding = view.binding
					if (currentBinding != null) {
						submitRenderables(currentBinding.recyclerView as RecyclerView, state.items, null)
					}
				}
				else if (state is CarouselNewInPlusSuccessViewState) {
					if (binding != null) {
						// Success reverses the skeleton layout: shimmer gone, subtitle and title
						// visible.
						setGone(binding.shimmerLayout as ShimmerFrameLayout)
					}
					if (binding != null) {
						setVisible(binding.subtitleText as TextView)
					}
					if (binding != null) {
						setVisible(binding.titleText)
					}
					val currentBinding = view.binding
					if (currentBinding != null) {
						submitRenderables(currentBinding.recyclerView as RecyclerView, state.items, null)
					}
				}
			}
		}
		else if (kind != 1) {
			// Any kind other than 0, 1 and 2 falls through to the header view, which receives the
			// state unchanged.
			if (kind != 2) {
				// This cast is non-null, so a null value throws here, whereas the carousel and
				// SelvoLia branches skip null.
				val state = value as ElveMexHeaderState
				val view = this.target as ElveMexHeaderBackgroundView
				view.bindMedia(state)
			}
			else {
				val state = value as SelvoLiaStateBase2?
				val activity = this.target as SelvoLiaActivity
				if (state != null) {
					if (state is SelvoLiaLoadingState) {
						// Each loading state installs a new vertical layout manager (orientation
						// 1, not reversed) and a new adapter, with the items copied into a mutable
						// list for it.
						val manager = LinearLayoutManager(activity, 1, false)
						val recyclerView = activity.binding.skeletonRecyclerView
						recyclerView.layoutManager = manager
						val items = state.items.toMutableList()
						val itemFactory = ShortItemFactory()
						val factoryWrapper = FactoryWrapper(itemFactory)
						val adapter = RenderableAdapter(items, factoryWrapper)
						setPreventWhenEmpty(adapter)
						recyclerView.adapter = adapter
						setVisible(recyclerView)
					}
					else if (state is SelvoLiaDefaultState) {
						// The default state swaps the content layout for the placeholder, then
						// posts a task to the skeleton list so it runs later from the view's
						// message queue.
						setGone(activity.binding.contentLayout)
						setVisible(activity.binding.placeholderLayout)
						val task = PostedTask(activity, 0)
						activity.binding.skeletonRecyclerView.post(task)
					}
					else if (state is SelvoLiaSuccessState) {
						// The view model is told the course loaded before any of the screen is
						// built from it.
						activity.getViewModel().onCourseLoaded()
						val course = state.course
						val title = course.title
						activity.binding.toolbar.setupTitle(title)
						val toolbar = activity.binding.toolbar
						val drawable = ContextCompat.getDrawable(activity, 2131231519)
						val style = toolbar.style
						// The drawable is tinted with the toolbar style's icon colours, and a
						// missing style passes null for both.
						ToolbarCustom.tintDrawable(drawable, style?.iconColor, style?.selectedIconColor, false)
						val clickListener = CourseClickListener(activity, 3, course)
						activity.binding.toolbar.setFirstDrawableRightOnClickListener(clickListener)
						val hasProjects = state.hasProjects
						// Two pages without projects and three with; hasProjects true also selects
						// TabTitleConfigurator for the tabs, otherwise
						// ContentCommunityTabConfigurator.
						val pageCount = if (hasProjects) 3 else 2
						val pagerAdapter = activity.pagerAdapter
						if (pagerAdapter != null) {
							pagerAdapter.pageCount = pageCount
						}
						val binding = activity.binding
						val tabLayout = binding.tabLayout
						val viewPager = binding.viewPager
						val mediator = if (hasProjects) {
							TabLayoutMediator(tabLayout, viewPager, TabTitleConfigurator(activity))
						} else {
							TabLayoutMediator(tabLayout, viewPager, ContentCommunityTabConfigurator(activity))
						}
						mediator.attach()
						val viewModel = activity.getViewModel()
						val id = activity.courseId
						val course2 = activity.mainCategory
						val launchedFrom = activity.launchedFrom
						// Only a deep-link launch pushes a load-last-lesson event, carrying the
						// activity's course id and main category.
						if (launchedFrom === NavigationOrigin.DEEP_LINK) viewModel.openCourseEvents.setValue(SelvoLiaLoadLastLessonEvent(id, course2))
						// A non-zero main category overrides the video's lesson id; zero keeps the
						// id from the state.
						val hasLesson = isNonZero(activity.mainCategory)
						val video = state.mostRecentViewedVideo
						if (hasLesson) video.lessonId = activity.mainCategory
						// Auto-rotation is set only when there is a most recent viewed video.
						if (video.hasMostRecentViewedVideo) setAutoRotationOrientation(activity)
						val playerFragment = activity.findPlayerFragment()
						val hasFullAccess = state.hasFullAccess
						// Without a player fragment the video is not passed on, but the tab setup
						// below still runs.
						if (playerFragment != null) playerFragment.onVideoLoaded(course, video, hasFullAccess)
						// Tab 1's colour follows full access while tab 2 always gets true. Swiping
						// between pages is allowed only with full access.
						activity.updateTabColor(1, hasFullAccess)
						activity.updateTabColor(2, true)
						activity.binding.viewPager.isUserInputEnabled = hasFullAccess
					}
				}
			}
		}
		else {
			val event = value as SplashEvent
			val activity = this.target as SplashActivity
			// These events are objects compared with ==, except StatusTextEvent, which carries
			// text and is matched by type.
			if (event == ForceUpdateEvent) {
				// Clearing every pending callback and message on this handler also cancels the
				// delayed task queued after an update check.
				activity.handler.removeCallbacksAndMessages(null)
				val supportFragmentManager = activity.supportFragmentManager
				// The dialog is created reflectively with an empty argument bundle, shown under
				// the tag ForceUpdateDialog only if a fragment manager exists, and given the
				// activity as its listener.
				val dialog = ForceUpdateDialog::class.java.newInstance()
				dialog.arguments = bundleOf(*emptyArray())
				if (supportFragmentManager != null) {
					dialog.show(supportFragmentManager, "ForceUpdateDialog")
				}
				dialog.listener = activity
			}
			else if (event == UpdateCheckedEvent) {
				// Queues a task on the activity handler to run after 5000 ms. A later
				// ForceUpdateEvent removes it.
				activity.handler.postDelayed(DelayedTask(activity, 1), 5000L)
				val splashViewModel = activity.getViewModel()
				val getUser = splashViewModel.getUser
				val emptyAction = Functions.EMPTY_ACTION
				// A failed refresh is passed to RefreshCallback and then turned into completion,
				// so UserRefreshedAction runs on success and on failure and refresh errors do not
				// reach the error consumer.
				val refresh = RxUtils.applyCompletableSchedulers(
					getUser.userRepository.refreshUser().doOnError(RefreshCallback(getUser, 6)).onErrorComplete()
				)
				val onComplete = UserRefreshedAction(splashViewModel)
				val onError = Functions.ON_ERROR_MISSING
				val observer = CallbackCompletableObserver(onError, onComplete)
				refresh.subscribe(observer)
				// The observer is added to the view model's disposables, which ties the
				// subscription to the view model.
				splashViewModel.disposables.add(observer)
				val tracker = splashViewModel.performanceEventTracker
				// Traces hand off: the update-check trace ends and the user-and-courses refresh
				// trace begins.
				tracker.stopTrace("Check-Update")
				tracker.startTrace("Refresh-User-And-Courses-Data")
			}
			else if (event == DataRefreshedEvent || event == DataRefreshSkippedEvent) {
				// When billing is not ready, the activity subscribes to preference events and then
				// re-checks readiness, handing that flag to invokeIf with DispatchFunction. A
				// ready client goes straight to onBillingReady.
				if (!activity.preferences.isBillingReady()) {
					activity.logger.logWarning("SplashActivity", "Billing Client Not Ready")
					activity.disposable = RxUtils.applySchedulers(activity.preferences.observeEvents())
						.subscribe(ResponseCourseIds(activity, 5), CallbackDispatcher(activity, 6))
					val notReady = !activity.preferences.isBillingReady()
					CommonUtils.invokeIf(DispatchFunction(activity, 3), notReady)
				}
				else {
					activity.onBillingReady()
					activity.logger.logWarning("SplashActivity", "Billing Client Ready and Initialized")
				}
				val splashViewModel = activity.getViewModel()
				val tracker = splashViewModel.performanceEventTracker
				tracker.stopTrace("Set-Fresh-Data-Courses")
				tracker.startTrace("Get-New-Courses")
				val getNewCourses = splashViewModel.getNewCourses
				val newCoursesStore = getNewCourses.storage.store
				val lastNewCoursesRequest = newCoursesStore.getTimestamp("LAST_GET_NEW_COURSE_REQUEST")
				// New courses are fetched when the stored timestamp is 0 or more than 24 hours
				// have passed. For example, 30 elapsed hours fetches and exactly 24 does not.
				if (lastNewCoursesRequest == 0 || unboxOrZero(RelativeDateFormatter.elapsedSince(lastNewCoursesRequest)["HOURS"]) > 24) {
					getNewCourses.repository.fetchNewCourses()
					// Milliseconds are truncated to whole seconds, so 1,999 ms gives 1. The value
					// is narrowed to Int and saved, and later checks measure from this call.
					val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
					newCoursesStore.saveTimestamp(NewCoursesTimestamp.Seconds(now).value, "LAST_GET_NEW_COURSE_REQUEST")
				}
				val currentViewModel = activity.getViewModel()
				val currentTracker = currentViewModel.performanceEventTracker
				currentTracker.stopTrace("Get-New-Courses")
				currentTracker.startTrace("UpdateDirectoryHiddenCourses")
				val updateDirectoryHiddenCourses = currentViewModel.updateDirectoryHiddenCourses
				val hiddenCoursesStore = updateDirectoryHiddenCourses.storage.store
				val lastHiddenRequest = hiddenCoursesStore.getTimestamp("LAST_GET_DIRECTORY_HIDDEN_REQUEST")
				// Hidden courses are refreshed on the first request or once the stored one has
				// expired. Otherwise onChanged returns here, skipping both the request and the
				// timestamp save.
				if (!updateDirectoryHiddenCourses.isFirstRequest(lastHiddenRequest)) {
					if (!updateDirectoryHiddenCourses.isRequestExpired(lastHiddenRequest)) {
						return
					}
				}
				updateDirectoryHiddenCourses.repository.updateDirectoryHiddenCourses()
				val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
				hiddenCoursesStore.saveTimestamp(HiddenCoursesTimestamp.Seconds(now).value, "LAST_GET_DIRECTORY_HIDDEN_REQUEST")
			}
			else if (event is StatusTextEvent) {
				(activity.binding.statusText as TextView).text = event.text
			}
		}
	}
}
