/*
 * Bundles many small actions into one function object. The constructor fixes a target and an
 * index, and invoke casts the target to the type that index expects and runs that action. Most
 * branches return Unit; index 3 returns an offset, 6 a new OptionsHolder and 11 a Koin scope. Any
 * index outside 0 to 15 falls to the last branch. A target of the wrong type only fails when
 * invoke runs, where the cast throws ClassCastException.
 */
package app.text.util

import org.koin.core.component.getScopeName
import org.koin.core.component.getScopeId
import org.koin.android.ext.android.getKoin
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DefaultTrackingTarget
import app.obravel.ObmeVexTrackingParams
import app.dalsaza.VisibleObmeVexNextLessonViewState
import app.support.ComposeHelpers
import app.conditions.runIf
import app.course.rows.DefaultRow
import app.course.rows.ResourceDetailFileRow
import app.courses.service.TranslationState
import app.dispatch2.CallbackHandler
import app.download.lessons.LessonViewHolder
import app.expandable.ExpandableState
import app.geometry.toOffset
import app.logging.Logger
import app.managesubscription.ManageSubscriptionObserver
import app.mappers.SubscriptionMapper
import wishlist.sync.WishlistRepositoryImpl
import app.navigation.AppNavigator
import app.numbers.isPositive
import app.options.OptionsHolder
import app.optionsmodel.Options
import app.playercallbacks.PlayerCallback
import app.ripple.BaseView
import rx.applySchedulers
import app.rx.wrapSingle
import app.subscription3.UserSubscriptionPricesCombiner
import app.ui.createFloatAnimator
import app.ui.hideKeyboard
import app.ui.setVisible
import app.topic.PostCommentsViewModel
import tracking.ObmeVexTracker
import app.ui.actions.CallbackDispatcher
import app.viewactions.ViewAction
import io.reactivex.rxjava3.core.Single
import org.dalririx.chromecast.presentation.activities.CustomExpandedControlsActivity
import org.dalririx.courses_core.domain.entities.ResourceFile
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionFragment
import org.dalririx.selvolia.presentation.view.ResourceContentActivity
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.koin.androidx.scope.RetainedScopeActivity
import org.koin.androidx.scope.ScopeHandlerViewModel
import io.reactivex.rxjava3.internal.functions.Functions

// Runs the action selected by [index] on [target].
class DispatchAction(@JvmField val target: kotlin.Any?, @JvmField val index: Int) : () -> kotlin.Any? {
    override fun invoke(): kotlin.Any? {
        return when (index) {
            0 -> { (target as java.lang.Runnable).run(); Unit }
            1 -> {
                // Loads the user, the subscription and the prices together; Single.zip waits for
                // all three and merges them with UserSubscriptionPricesCombiner before the
                // mapper's flatMap runs.
                val viewModel = (target as ManageSubscriptionFragment).getListViewModel()
                val useCase = viewModel.subscriptionUseCase
                val user = useCase.userRepository.getUser()
                val repository = useCase.subscriptionRepository
                val zipped = Single.zip(user, repository.getSubscription(), repository.getPrices(), UserSubscriptionPricesCombiner)
                val mapper = SubscriptionMapper(useCase, 25)
                val scheduled = applySchedulers(wrapSingle(zipped.flatMap(mapper)), useCase.schedulers)
                val observer = ManageSubscriptionObserver(viewModel)
                // The observer runs on subscription, and results go to CallbackHandler with index
                // 2. Errors reach Functions.ON_ERROR_MISSING, the RxJava default for a missing
                // onError. The disposable is kept in the view model's disposables.
                val disposable = scheduled.doOnSubscribe(observer).subscribe(CallbackHandler(viewModel, 2), Functions.ON_ERROR_MISSING)
                viewModel.disposables.add(disposable)
                Unit
            }
            2 -> { (target as View).setVisible(); Unit }
            // Unlike most branches this one returns a value: the BaseView's current value
            // converted by toOffset.
            3 -> toOffset((target as BaseView).getCurrentValue())
            4 -> {
                val state = (target as ExpandableState).expanded
                // Flips the expanded flag; a null value fails the Boolean cast.
                state.value = !(state.value as Boolean)
                Unit
            }
            5 -> {
                (target as AppNavigator).goBack()
                Unit
            }
            6 -> {
                // Wraps the options in a fresh holder, which is the return value.
                val holder = OptionsHolder()
                holder.options = target as Options
                holder
            }
            7 -> {
                val viewModel = target as PostCommentsViewModel
                // Loading is switched off before TranslationState is posted to the state events.
                viewModel.setLoading(isLoading = false)
                viewModel.stateEvents.post(TranslationState)
                Unit
            }
            8 -> {
                val activity = target as ResourceContentActivity
                // The default row is appended first, then one ResourceDetailFileRow per file in
                // list order. A null file list appends only the default row, and rows already
                // present are kept.
                activity.rows.add(DefaultRow())
                val value = activity.resourceFiles.value as List<ResourceFile>?
                if (value != null) {
                    for (file in value) {
                        val rows = activity.rows
                        val id = file.id
                        val title = file.title
                        val body = file.body
                        val url = file.url
                        rows.add(ResourceDetailFileRow(id, title, body, url))
                    }
                }
                Unit
            }
            9 -> {
                val view = target as SearchCategoriesAndCoursesView
                val recyclerView = view.binding.recyclerViewCourses as RecyclerView
                view.setupRecyclerView(recyclerView)
                Unit
            }
            10 -> {
                val view = target as CustomPlayerView
                val customViewModel = CustomPlayerView.customViewModelOf(view)
                val player = CustomPlayerView.exoPlayerOf(view)
                // Whole seconds left in the current item, truncated: a duration of 95500 ms at
                // position 30200 ms gives 65.
                val remainingSeconds: Int? = ((player.duration - player.currentPosition) / 1000).toInt()
                val viewState = customViewModel.mainViewStateLiveData.value as? VisibleObmeVexNextLessonViewState
                // The analytics event is sent only while the main view state is the visible
                // next-lesson state; the queue handling below runs either way.
                if (viewState != null) {
                    val trackingParams = ObmeVexTrackingParams(
                        viewState.courseId,
                        viewState.lessonId,
                        viewState.categoryId,
                        viewState.courseType,
                        viewState.previewIsDifferentUnit,
                        viewState.previewIsFinalProject,
                        remainingSeconds
                    )
                    val tracker = customViewModel.obmeVexTracker
                    tracker.analyticsTracker.trackEvent(
                        DefaultTrackingTarget,
                        "next_lesson_preview_clicked",
                        *ObmeVexTracker.buildProperties(trackingParams)
                    )
                }

                CustomPlayerView.playerViewModelOf(view).onTrackChanged(CustomPlayerView.exoPlayerOf(view).currentMediaItemIndex)
                val playerViewModel = CustomPlayerView.playerViewModelOf(view)
                var nextIndex = CustomPlayerView.exoPlayerOf(view).currentMediaItemIndex
                // Keep only the items after the current track in the queue
                val queue = playerViewModel.queueManager.queue
                val items = queue.items ?: emptyList()
                nextIndex++
                val size = items.size
                // With the current item at index 2 of 5, nextIndex is 3 and items 3 and 4 remain.
                // At the last item nextIndex equals size, so the queue becomes empty.
                if (nextIndex <= size) {
                    queue.setItems(items.subList(nextIndex, size))
                }
                playerViewModel.refreshQueue()
                val trackViewModel = CustomPlayerView.playerViewModelOf(view)
                val currentIndex = CustomPlayerView.exoPlayerOf(view).currentMediaItemIndex
                // After logging, the item at the player's current index is looked up in the queue,
                // and the callback runs only if an item is found there.
                Logger.log(trackViewModel.logTag, null, "=> OnPlayer track changed", 5)
                val callback = PlayerCallback(trackViewModel, 9)
                val track = trackViewModel.queueManager.queue.getItem(currentIndex)
                if (track != null) {
                    callback.invoke(track)
                }
                Unit
            }
            11 -> {
                val activity = target as RetainedScopeActivity
                val factoryProducer = { activity.defaultViewModelProviderFactory }
                val viewModelClass = ScopeHandlerViewModel::class
                val storeProducer = { activity.viewModelStore }
                val extrasProducer = { activity.defaultViewModelCreationExtras }
                // ViewModelLazy fetches the ScopeHandlerViewModel from the activity's store or
                // creates it there. A Koin scope built from the activity's scope id and name is
                // created only when the model has none yet, so repeated calls return the same
                // scope.
                val value = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer).value
                if (value.scope == null) {
                    value.scope = activity.getKoin().createScope(activity.getScopeId(), activity.getScopeName(), null)
                }
                value.scope!!
            }
            12 -> {
                (target as LessonViewHolder).binding?.placeholderView?.setVisible()
                Unit
            }
            13 -> {
                val fragment = target as SignInFragment
                // The keyboard is hidden before the listener is told to close; either step is
                // skipped when its target is null.
                fragment.emailInput?.hideKeyboard()
                fragment.getListener()?.onClose()
                Unit
            }
            14 -> {
                val repository = target as WishlistRepositoryImpl
                // Notifies the wishlist changes channel, with null as the payload.
                repository.wishlistChangesDatasource.send("WISHLIST_CHANGES_CHANNEL", null)
                Unit
            }
            15 -> {
                val activity = target as CustomExpandedControlsActivity
                val binding = activity.binding
                // Toggles the controls animation only when the binding exists. The fade animator
                // below starts regardless.
                if (binding != null) {
                    ComposeHelpers.toggleAnimation(binding.controlsView, 3)
                }
                // Animates from 0 to 1 over 500 ms at a linear rate, and passes each value to
                // CallbackDispatcher with index 14 for this activity.
                createFloatAnimator(0.0f, 1.0f, 500L, LinearInterpolator()) { CallbackDispatcher(activity, 14)(it) }.start()
                Unit
            }
            else -> {
                val binding = (target as SelvoLiaProjectsFragment).binding
                if (binding != null) {
                    val projectsList = binding.projectsList as RecyclerView
                    val adapter = projectsList.adapter
                    // A missing adapter passes null to isPositive. The list action with index 11
                    // runs only when the count is not positive.
                    val isEmpty = !isPositive(if (adapter != null) adapter.itemCount else null)
                    runIf(ViewAction(projectsList, 11), isEmpty)
                }
                Unit
            }
        }
    }
}
