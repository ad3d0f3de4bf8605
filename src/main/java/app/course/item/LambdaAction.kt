/*
 * Runs a one-argument callback chosen by an integer opcode: each branch casts target, and usually
 * p1, to the one type it expects, then updates views, view models, timers or Realm storage. Both
 * values are fixed at construction but only checked when invoke runs, so a mismatched pairing
 * throws a cast exception there. Opcode 4 returns true; every other branch returns Unit, and
 * unknown opcodes do nothing.
 */
package app.course.item

import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import app.animation.AnimationHolder
import app.callbacks4.StringCallback
import app.categories.ElveMexFlagState
import app.categories.ElveMexIdleState
import app.courses.directory.CourseDirectoryCategoriesListState
import app.courses.directory.CoursesListState
import app.courses.directory.LoadingState
import app.events.OpenUrlEvent
import app.model.filter.ClearFilter
import app.model.filter.FilterBase
import app.model.filter.PassThroughFilter
import app.model.filter.ResetFilter
import app.model.filter.SelectAllFilter
import app.model.filter.ShowAllFilter
import app.url.ImageUrlResolver
import app.textfield.ActionLambda
import app.loading.postResult
import app.subscription.state.RenderState
import app.plus.VideoCoverViewState
import app.profile.labels.SettingsDownloadRow
import app.profile.labels.SettingsSwitchesHolder
import app.ui.gone
import app.ui.showGenericErrorDialog
import app.ui.startAnimationWithDefaults
import app.ui.startFadeAnimation
import app.ui.submitRenderables
import app.ui.visible
import app.billing.state.AlsalorBundleSuccess
import app.billing.state.AlsalorState
import app.wishlist.CourseListEvent
import app.wishlist.Progress
import app.wishlist.StateChanged
import coil.Coil
import coil.request.ImageRequest
import io.realm.Realm
import io.realm.RealmObject
import kotlin.jvm.internal.Lambda
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.categories_landing.presentation.view.ElveMexActivity
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment
import org.dalririx.payments.credits.ui.dialogs.PurchaseCreditsDialog
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.plus.subscription.manage.presentation.ui.PaymentMethodsFragment
import org.dalririx.profile.presentation.views.SettingsDialog
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.search.presentation.views.CourseDirectoryFragment
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity

/**
 * Every numbered branch casts target to a non-null type, so a null target only works with an
 * opcode outside 0 to 17.
 */
class LambdaAction(
    val target: Any?,
    val opcode: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (opcode) {
            // p1 may be any Number and is truncated to Long by toLong before going to
            // TimeLeftTimer; the card swaps the watch-for-free view for the countdown view before
            // the timer starts.
            0 -> {
                val millis = (p1 as Number).toLong()
                val holder = target as CourseItemViewHolder

                val binding = holder.binding
                binding.freeToWatchCountdown.visible()
                binding.watchForFree.gone()
                val callback = CountdownTextCallback(holder)
                val context = holder.context
                val timer = CourseItemViewHolder.TimeLeftTimer(context, millis, callback)

                timer.start()

                holder.timer = timer
            }
            // RenderEmpty posts true; RenderLoading and RenderSuccess post false, loading also
            // calls showDialog and success submits the renderables. A cleared binding on success
            // throws NullBindingException; other states change nothing.
            1 -> {
                val state = p1 as RenderState

                val fragment = target as PaymentMethodsFragment
                if (state == RenderState.RenderEmpty) {
                    fragment.viewModel.postResult(true)
                } else if (state == RenderState.RenderLoading) {
                    fragment.viewModel.postResult(false)
                    fragment.showDialog()
                } else if (state is RenderState.RenderSuccess) {
                    fragment.viewModel.postResult(false)
                    (fragment.binding ?: throw NullBindingException).recyclerView.submitRenderables(state.renderables, null)
                }
            }
            // StateChanged values go to showState and Progress values to showProgress on the
            // edit-list view model; other events are dropped.
            2 -> {
                val event = p1 as CourseListEvent
                val activity = target as WishListDetailActivity
                val isStateChanged = event is StateChanged
                val editListViewModel = activity.editListViewModel
                if (isStateChanged) {
                    editListViewModel.showState((event as StateChanged).value)
                } else if (event is Progress) {
                    editListViewModel.showProgress(event.value)
                }
            }
            // The nullable cast accepts null; only a non-null Throwable cancels the signal, so a
            // null argument leaves it uncancelled.
            3 -> {
                if (p1 as Throwable? != null) {
                    (target as CancellationSignal).cancel()
                }
            }
            // target must return a Float, which is appended to the list passed as p1; a null or
            // non-Float result throws before anything is added.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as MutableList<Any?>
                @Suppress("UNCHECKED_CAST")
                list.add((target as () -> Any?).invoke() as Float)
                return true
            }
            5 -> {
                val text = p1 as String
                (target as StringCallback).invoke(text)
            }
            // Finds the first SettingsDownloadRow's index in the adapter's current list, or -1 if
            // none. Example: [switches row, download row] breaks on the second item with position
            // 1.
            6 -> {
                val dialog = target as SettingsDialog
                val items = dialog.settingsAdapter.currentList
                val iterator = items.iterator()
                var position = 0
                while (true) {
                    if (iterator.hasNext()) {
                        if (iterator.next() is SettingsDownloadRow) break
                        position++
                    } else {
                        position = -1
                        break
                    }
                }
                // findViewHolderForLayoutPosition gives null for -1 or a row not laid out, and as?
                // skips other holder types, so the third switch is reset only when a
                // SettingsSwitchesHolder sits there.
                val viewHolder = (dialog.binding ?: throw NullBindingException).recyclerView
                    .findViewHolderForLayoutPosition(position)
                (viewHolder as? SettingsSwitchesHolder)?.thirdSwitch?.isChecked = false
                // The generic error dialog is shown whether or not a switch was reset.
                val context = dialog.requireContext()
                context.showGenericErrorDialog()
            }
            // Only AlsalorBundleSuccess is rendered; other states and a null binding are skipped
            // without an exception.
            7 -> {
                val state = p1 as AlsalorState
                if (state is AlsalorBundleSuccess) {
                    val binding = (target as AlsalorBundlePurchaseDialog).binding
                    if (binding != null) {
                        binding.itemsView.submitRenderables(state.renderables, null)
                    }
                }
            }
            // p1 is ignored; with a current course, its url is posted as an OpenUrlEvent on
            // videoEvents, otherwise nothing happens.
            8 -> {
                val activity = target as SelvoLiaActivity
                val viewModel = activity.viewModel

                val course = viewModel.currentCourse
                if (course != null) {
                    val event = OpenUrlEvent(course.url)
                    viewModel.videoEvents.post(event)
                }
            }
            // The provider is called on every invoke, and the returned state is observed with p1
            // passed uncast and an ActionLambda built on that same state.
            9 -> {
                val state = (target as AnimationHolder).stateProvider.invoke()
                state.observe(p1, ActionLambda(state, 2, "animateContentSize"))
            }
            10 -> {
                // Four filter types each empty one selection in the current search bar state:
                // ResetFilter software ids, PassThroughFilter category ids, ClearFilter area ids,
                // ShowAllFilter level ids. SelectAllFilter changes nothing and triggers no reload.
                val filterType = p1 as FilterBase

                when (filterType) {
                    ResetFilter, PassThroughFilter, ShowAllFilter, ClearFilter -> {
                        val viewModel = (target as CourseDirectoryFragment).resultsViewModel
                        val stateFlow = viewModel.stateFlow

                        var state = stateFlow.value

                        // Each of the three state kinds carries its own searchBarState, read here
                        // whichever kind is current.
                        var searchBarState = when (state) {
                            is CourseDirectoryCategoriesListState -> state.searchBarState
                            is CoursesListState -> state.searchBarState
                            is LoadingState -> state.searchBarState
                        }

                        when (filterType) {
                            ResetFilter -> searchBarState = searchBarState.copy(softwareIdsSelected = emptyList())
                            PassThroughFilter -> searchBarState = searchBarState.copy(categoriesIdsSelected = emptyList())
                            ClearFilter -> searchBarState = searchBarState.copy(areaIdsSelected = emptyList())
                            // Never reached, since the outer when sends SelectAllFilter to its own
                            // empty branch.
                            SelectAllFilter -> Unit
                            ShowAllFilter -> searchBarState = searchBarState.copy(levelsIdsSelected = emptySet())
                        }

                        // Only CoursesListState also resets paging, clearing isLoadingMoreResults
                        // and taking currentPage from viewModel.listConfig. LoadingState is
                        // written back as it was, without the edited search bar state.
                        state = when (state) {
                            is CourseDirectoryCategoriesListState -> state.copy(searchBarState = searchBarState)
                            is CoursesListState -> state.copy(
                                searchBarState = searchBarState,
                                isLoadingMoreResults = false,
                                currentPage = viewModel.listConfig
                            )
                            is LoadingState -> state
                        }

                        // Stored before reloadCourses is called, so any read of stateFlow during
                        // the reload sees the cleared selection.
                        stateFlow.value = state

                        viewModel.reloadCourses()
                    }
                    SelectAllFilter -> Unit
                }
            }
            // ElveMexIdleState sets one left drawable with true, ElveMexFlagState another with
            // false; other values leave the toolbar as it is.
            11 -> {
                val activity = target as ElveMexActivity
                if (p1 == ElveMexIdleState) {
                    activity.binding.toolbar.setDrawableLeft(
                        ContextCompat.getDrawable(activity, 2131231108),
                        true
                    )
                } else if (p1 == ElveMexFlagState) {
                    activity.binding.toolbar.setDrawableLeft(
                        ContextCompat.getDrawable(activity, 2131231102),
                        false
                    )
                }
            }
            12 -> {
                (target as LoginBottomSheetDialogFragment).activityViewModel.onSuccess()
            }
            // Dismisses first, then calls retry only when flowListener is set.
            13 -> {
                (target as PurchaseCreditsDialog).let {
                    it.dismiss()
                    it.flowListener?.retry()
                }
            }
            14 -> {
                (target as DownloadLessonsActivity).onBackPressed()
            }
            // Takes the last DownloadsFragment among the parent manager's fragments and calls
            // cancelEdit on its view model; if none is attached, nothing happens.
            15 -> {
                val downloadsFragment = (target as MyCoursesDownloadsFragment).parentFragmentManager.fragments
                    .filterIsInstance<DownloadsFragment>()
                    .lastOrNull()
                if (downloadsFragment != null) {
                    downloadsFragment.viewModel.cancelEdit()
                }
            }
            // The cover is requested only while the image view has no drawable, so later states do
            // not reload it; Coil loads the HIGH-size URL asynchronously. The animation runs on
            // every call: startFadeAnimation when visible, startAnimationWithDefaults otherwise.
            16 -> {
                val viewState = p1 as VideoCoverViewState
                val dialog = target as PlusSubscriptionDialog
                val coverImage = dialog.binding.videoCoverLayout.coverImage

                if (coverImage.drawable == null) {
                    val imageView = dialog.binding.videoCoverLayout.coverImage
                    val resolver = dialog.plusViewModel
                    val url = resolver.buildUrl(viewState.coverUrl, ImageUrlResolver.ImageSize.HIGH)
                    val imageLoader = Coil.imageLoader(imageView.context)
                    val builder = ImageRequest.Builder(imageView.context)
                    builder.data(url)
                    builder.target(imageView)
                    imageLoader.enqueue(builder.build())
                }

                if (viewState.isVisible) {
                    coverImage.startFadeAnimation()
                } else {
                    coverImage.startAnimationWithDefaults()
                }
            }
            // Deletes every stored object of target's class from the given Realm; like any Realm
            // delete, it must run inside a write transaction.
            17 -> {
                val realm = p1 as Realm
                val realmObject = target as RealmObject
                realm.where(realmObject.javaClass).findAll().deleteAllFromRealm()
            }
            else -> Unit
        }

        return Unit
    }
}
