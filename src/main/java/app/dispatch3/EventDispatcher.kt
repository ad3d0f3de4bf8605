/*
 * Routes values from several LiveData observers to the screen that owns each one. One class serves
 * every subscription, and the constructor's kind chooses both the branch of onChanged that runs
 * and the concrete type that target is cast to. Kinds 0 to 6 serve PurchaseButtonView,
 * SelvoLiaActivity, ResourceContentActivity, SearchFragment, SelvoLiaContentFragment,
 * PlayerActivity and PlusPurchaseDialog, and any other kind is handled as MainActivity search
 * events. No state is kept between calls. Each change is cast, matched on its subtype and turned
 * into calls on the target's view models, listeners, views or dialogs, and subtypes with no case
 * are ignored.
 */
package app.dispatch3

import android.Manifest
import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.chromecast.ChromecastBufferingViewState
import app.chromecast.ChromecastConnectedViewState
import app.chromecast.ChromecastConnectingViewState
import app.chromecast.ChromecastDisconnectedViewState
import app.chromecast.ChromecastErrorViewState
import app.chromecast.ChromecastIdleViewState
import app.chromecast.ChromecastLoadingViewState
import app.chromecast.ChromecastReadyViewState
import app.chromecast.ChromecastShowPlayerViewState
import app.chromecast.ChromecastStoppedViewState
import app.chromecast.ChromecastViewStateBase
import course.landing.listeners.NoOpAction
import app.course.mappers.AudioTitleMappers.audioAssetListMapper
import app.course.mappers.ProgressFractionMappers.fractionToProgress
import app.course.rows.ResourceDetailFileRow
import app.deeplink.DeferredAction
import app.events4.SelvoLiaContentAskForPermissionEvent
import app.events4.SelvoLiaContentInitDownload
import app.events4.SelvoLiaContentShowAudioDownloadDialog
import app.events4.SelvoLiaContentShowWhereToStoreDialogEvent
import app.events4.SelvoLiaDismissedEvent
import app.events4.SelvoLiaEvent
import app.events4.SelvoLiaInitEvent
import app.events4.SelvoLiaLessonClickedFromBottomSheetEvent
import app.events4.SelvoLiaLessonPlayEvent
import app.events4.SelvoLiaLoadLastLessonEvent
import app.events4.SelvoLiaPlayAndPauseEvent
import app.events4.SelvoLiaScrollToLessonEvent
import app.events4.ResourceContentViewState
import app.live.LiveEvent
import app.logging2.Logger
import app.main.ScrollAction
import app.permissions.requestPermission
import app.purchase3.DismissedEvent
import app.purchase3.NoneEvent
import app.purchase3.PurchaseCanStartEvent
import app.purchase3.PurchaseState
import app.purchase3.PurchaseStateBase
import app.purchase6.PlusStateMarkerBase
import selvolia.content.ContinuePermissionAction
import selvolia.content.ScrollToPositionRunnable
import app.search.model.SearchQuery
import app.search.resolveSearchState
import app.search.state.CategoriesSearchState
import app.search.state.QueryCategoriesSearchState
import app.search.state.QuerySearchState
import app.search.state.SearchState
import app.search2.EmptySearchViewEventA
import app.search2.EmptySearchViewEventB
import app.search2.LoggedInSearchViewEvent
import app.search2.LoggedOutSearchViewEvent
import app.search2.SearchViewEvent
import app.storage4.StorageMode
import app.tasks.PostedTask
import app.ui.findContentView
import app.ui.showAlertDialog
import app.ui.showAlternateErrorDialog
import app.ui.submitRenderables
import app.util.orZero
import org.dalririx.actionsheets.second.level.view.ActionsSecondLevelBottomSheetDialog
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.payments.credits.ui.dialogs.PlusPurchaseDialog
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.presentation.MainActivity
import org.dalririx.purchase_button.presentation.view.PurchaseButtonView
import org.dalririx.selvolia.presentation.dialogs.AudioDownloadBottomSheetDialog
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.selvolia.presentation.view.ResourceContentActivity
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import org.dalririx.search.presentation.views.SearchBar
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import org.dalririx.search.presentation.views.SearchFragment

/**
 * Shared observer for several screens; [kind] selects which screen [target] is and how the
 * observed value is handled.
 */
class EventDispatcher(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * Argument and target are cast with unchecked `as` before anything else runs. A kind paired
     * with the wrong target or value type therefore throws ClassCastException. A null argument
     * fails the non-null casts used by kinds 0, 1, 3, 4, 6 and the default branch; only kinds 2
     * and 5 accept null, and then they change nothing.
     */
    override fun onChanged(argument: Any?) {
        when (kind) {
            0 -> {
                val state = argument as PurchaseStateBase
                val view = target as PurchaseButtonView
                // PurchaseCanStartEvent starts the purchase with the event's item and order ids
                // plus the course currently selected in the course view model. Every case goes
                // through view.landingActivity, so a button with no landing activity ignores all
                // states.
                when (state) {
                    is PurchaseCanStartEvent -> view.landingActivity?.let { activity ->
                        activity.purchaseViewModelLazy.value.initPurchase(
                            state.itemId,
                            state.orderId,
                            activity.courseViewModel.selectedCourseId()
                        )
                    }
                    // NoneEvent and DismissedEvent show the same alert, and its confirm action is
                    // NoOpAction, so closing it triggers nothing further.
                    NoneEvent, DismissedEvent -> view.landingActivity?.let { activity ->
                        activity.showAlertDialog(
                            title = activity.getString(2131886150),
                            message = activity.getString(2131886149),
                            confirmationText = activity.getString(2131886632),
                            onConfirm = NoOpAction
                        )
                    }
                    // PurchaseState is matched by equality rather than by type. It first clears
                    // the pending order and then refreshes the player view model.
                    PurchaseState -> view.landingActivity?.let { activity ->
                        activity.purchaseViewModelLazy.value.pendingOrder = null
                        activity.playerViewModel2.refresh()
                    }
                    else -> Unit
                }
            }
            1 -> {
                val event = argument as SelvoLiaLoadLastLessonEvent
                (target as SelvoLiaActivity).apply {
                    // The work is posted to the root view's queue instead of running inline, so
                    // the last-lesson load runs on a later pass of the UI thread. PostedTask
                    // receives the activity and the event.
                    binding.root.post(PostedTask(this, 3, event))
                }
            }
            2 -> {
                val viewState = argument as ResourceContentViewState?
                val activity = target as ResourceContentActivity
                // resourceItems is changed in place, and that same list is handed to
                // submitRenderables, so every replaced row is included in the next submit.
                val resourceItems = activity.resourceItems

                // Each progress entry updates at most one row: the first ResourceDetailFileRow
                // whose fileId equals the entry's key after toInt(). Entries with no matching row
                // are skipped. For example, an entry for file 7 whose row sits at index 3 replaces
                // index 3 with a copy whose downloadState is fractionToProgress of that entry's
                // value.
                viewState?.progressMap?.forEach { (resourceFileId, progress) ->

                    val position = resourceItems.indexOfFirst {
                        it is ResourceDetailFileRow && it.fileId == resourceFileId.toInt()
                    }

                    if (position != -1) {
                        val row = resourceItems[position] as ResourceDetailFileRow

                        resourceItems[position] = ResourceDetailFileRow(
                            fileId = row.fileId,
                            fileTitle = row.fileTitle,
                            downloadMessage = row.downloadMessage,
                            fileUrl = row.fileUrl,
                            downloadState = fractionToProgress(progress)
                        )

                        // Submission runs inside the loop, once per matched entry, so a map
                        // matching three files submits the list three times. A null view state or
                        // an empty map submits nothing.
                        activity.binding.recyclerView.submitRenderables(resourceItems, null)
                    }
                }
            }
            3 -> {
                val state = argument as SearchState
                val activity = target as SearchFragment

                // binding.first is always cast to SearchBar and binding.second to
                // SearchCategoriesAndCoursesView. States of any other type are ignored.
                when (state) {
                    is CategoriesSearchState -> (activity.binding.second as SearchCategoriesAndCoursesView).showCategories(
                        state.categories
                    )
                    is QuerySearchState -> (activity.binding.first as SearchBar).setSearchText(
                        state.query
                    )
                    is QueryCategoriesSearchState -> {
                        val view = activity.binding.second as SearchCategoriesAndCoursesView
                        val query = state.query
                        val categories = state.categories
                        // In both paths below, the search bar text is afterwards set with
                        // setSearchTextQuietly, whether or not the view model was ready.
                        val searchViewModel = view.searchViewModel
                        // pendingAction holds a single DeferredAction. A second query that arrives
                        // before the view model exists replaces the first one.
                        if (searchViewModel == null) {
                            // Not attached yet: run once the view model is available.
                            view.pendingAction = DeferredAction(view, query, categories, 2)
                        } else {
                            // showResults is set before the query is emitted into queryState and
                            // before search() is called, so both act with showResults already
                            // true.
                            searchViewModel.showResults = true
                            searchViewModel.queryState.emit(SearchQuery(query, categories))
                            searchViewModel.search()
                        }
                        (activity.binding.first as SearchBar).setSearchTextQuietly(query)
                    }
                    else -> Unit
                }
            }
            4 -> {
                val event = argument as SelvoLiaEvent
                val fragment = target as SelvoLiaContentFragment

                // Listener calls go through fragment.listener?, so with no listener those events
                // do nothing. Calls on fragment.viewModel run regardless.
                when (event) {
                    is SelvoLiaContentAskForPermissionEvent -> {
                        val item = event.lessonDownload

                        // On API 33 (TIRAMISU) and up, no runtime permission is requested, and
                        // storage mode is switched to external before startDownload is called.
                        // Below that, WRITE_EXTERNAL_STORAGE is requested, with callbacks that
                        // explain the need for the same lesson download or handle a refusal.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val viewModel = fragment.viewModel
                            viewModel.storageMode.update(StorageMode.External(true))
                            viewModel.startDownload(item)
                        } else {
                            fragment.requireContext().requestPermission(
                                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                explainPermission = {
                                    fragment.explainExternalStoragePermission(lessonDownload = item)
                                },
                                onPermissionDenied = {
                                    fragment.handleDeniedStoragePermission()
                                },
                                onPermissionGranted = ContinuePermissionAction
                            )
                        }
                    }
                    is SelvoLiaContentShowWhereToStoreDialogEvent -> {
                        val item = event.lessonDownload
                        // This uses fragment.context, so a detached fragment shows no dialog.
                        // Confirming downloads the lesson privately, and cancelling calls
                        // cancelAskForPermission for the lesson's course.
                        fragment.context?.showAlertDialog(
                            title = "",
                            message = fragment.getString(2131887269),
                            confirmationText = fragment.getString(2131887270),
                            onConfirm = { fragment.viewModel.setPrivateAndDownload(lessonDownload = item) },
                            cancelText = fragment.getString(2131887268),
                            onCancel = { fragment.viewModel.cancelAskForPermission(course = item.lesson.course) }
                        )
                    }
                    is SelvoLiaDismissedEvent -> {
                        // A dismissal is forwarded to the listener as a retry request.
                        fragment.listener?.onRetryRequested()
                    }
                    is SelvoLiaLessonPlayEvent -> {
                        fragment.listener?.onLessonActionRequested(
                            event.courseId,
                            event.lessonId,
                            event.isBasic,
                            event.progress,
                            event.percentProgress
                        )
                    }
                    is SelvoLiaPlayAndPauseEvent -> {
                        fragment.listener?.onPlayAndPauseRequested(event.courseId, event.lessonId)
                    }
                    is SelvoLiaScrollToLessonEvent -> {
                        // The listener is told the list was dismissed, the scroll is posted to the
                        // RecyclerView, and onCourseRefreshed is called right after. Because post
                        // defers the runnable, onCourseRefreshed runs before the scroll happens.
                        // With a null binding, only the two listener calls run.
                        fragment.listener?.onListDismissed()
                        fragment.binding?.let { binding ->
                            (binding.recyclerView as RecyclerView).post(
                                ScrollToPositionRunnable(
                                    event.shouldScrollSmooth,
                                    fragment,
                                    event.position
                                )
                            )
                        }
                        fragment.listener?.onCourseRefreshed()
                    }
                    is SelvoLiaLessonClickedFromBottomSheetEvent -> {
                        // Unlike SelvoLiaLessonPlayEvent, this event goes to the view model rather
                        // than the listener, and it passes categoryId where that one passes
                        // isBasic.
                        fragment.viewModel.onLessonActionRequested(
                            event.courseId,
                            event.lessonId,
                            event.categoryId,
                            event.progress,
                            event.percentProgress
                        )
                    }
                    is SelvoLiaContentShowAudioDownloadDialog -> {
                        Logger.debug(fragment.logger, message = "=> SelvoLiaContentShowAudioDownloadDialog")
                        val context = fragment.requireContext()
                        val lessonRow = event.lessonRow
                        // A missing videoItem or audio asset list gives the mapper an empty list.
                        val resources = lessonRow.videoItem?.audioAsset.orEmpty()
                        val actions = audioAssetListMapper(context, resources)
                        val dialog = AudioDownloadBottomSheetDialog().apply {
                            arguments = bundleOf(
                                ActionsSecondLevelBottomSheetDialog.TITLE_KEY to context.getString(2131886517),
                                ActionsSecondLevelBottomSheetDialog.ACTIONS_KEY to actions
                            )
                            // Picking a language copies the video item with that language id; a
                            // row without a video item keeps null. The lesson content is then
                            // initialised with no category and the fragment's navigation origin.
                            // dismiss() resolves to the dialog inside apply, so the sheet closes
                            // itself.
                            listener = AudioChoice { languageId ->
                                val videoItem =
                                    lessonRow.videoItem?.copy(language = languageId) ?: lessonRow.videoItem

                                fragment.viewModel.initLessonContent(
                                    lessonRow = lessonRow.copy(videoItem = videoItem),
                                    categoryId = null,
                                    analyticsOrigin = fragment.navigationOrigin
                                )

                                dismiss()
                            }
                        }
                        // The fragment tag is the simple name of the dialog's Companion class.
                        dialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            AudioDownloadBottomSheetDialog.Companion::class.java.simpleName
                        )
                    }
                    is SelvoLiaContentInitDownload -> {
                        Logger.debug(fragment.logger, message = "=> SelvoLiaContentInitDownload")
                        // This runs the same initialisation as the audio choice path, but with the
                        // row exactly as received and no language change.
                        fragment.viewModel.initLessonContent(
                            lessonRow = event.lessonRow,
                            categoryId = null,
                            analyticsOrigin = fragment.navigationOrigin
                        )
                    }
                    is SelvoLiaInitEvent -> {
                        fragment.listener?.onCourseRefreshed()
                    }
                    else -> Unit
                }
            }
            5 -> {
                // A null cast state is ignored before target is even cast.
                val state = argument as ChromecastViewStateBase?

                state?.let {
                    val activity = target as PlayerActivity

                    // The cases differ in whether the player view is rebuilt. A disconnect
                    // destroys it and then re-initialises it, with listeners attached in between;
                    // a ready state only attaches listeners and initialises. Any playerView call
                    // is skipped while playerView is null.
                    when (state) {
                        is ChromecastDisconnectedViewState -> {
                            activity.playerView?.onDestroy()
                            Logger.debug(activity.logger, message = "ChromecastNotConnectedStateForced")
                            activity.attachPlayerListeners()
                            activity.playerView?.initialize()
                        }
                        is ChromecastReadyViewState -> {
                            Logger.debug(activity.logger, message = "ChromecastNotConnectedState")
                            activity.attachPlayerListeners()
                            activity.playerView?.initialize()
                        }
                        is ChromecastLoadingViewState -> {
                            activity.playerView?.showControls()
                        }
                        is ChromecastShowPlayerViewState -> {
                            activity.attachPlayerListeners()
                            activity.playerView?.setControlsVisible(state.shouldAutoplay)
                        }
                        is ChromecastConnectedViewState -> {
                            // This case only logs; the player is left unchanged.
                            Logger.debug(activity.logger, message = "=> ChromecastNotConnectedState")
                        }
                        is ChromecastBufferingViewState -> {
                            // The player is reset, its listeners are removed and then attached
                            // again, and the controls are hidden.
                            activity.resetPlayer()
                            activity.removePlayerListeners()
                            activity.attachPlayerListeners()
                            activity.playerView?.setControlsVisible(false)
                        }
                        is ChromecastConnectingViewState -> {
                            val castQueue = activity.mediaQueueViewModel.castController
                            // The connecting and idle cases both check castController.isPlaying().
                            // Connecting refreshes the queue and idle calls play(), each only when
                            // isPlaying() returns true.
                            if (castQueue.isPlaying()) {
                                castQueue.refreshQueue()
                            }
                        }
                        is ChromecastStoppedViewState -> {
                            activity.playerView?.onPause()
                        }
                        is ChromecastIdleViewState -> {
                            val castQueue = activity.mediaQueueViewModel.castController
                            if (castQueue.isPlaying()) {
                                castQueue.play()
                            }
                        }
                        is ChromecastErrorViewState -> {
                            activity.playerView?.pause()
                        }
                        else -> Unit
                    }
                }
            }
            6 -> {
                val state = argument as PlusStateMarkerBase
                (target as PlusPurchaseDialog).apply {
                    // Every PlusStateMarkerBase value, whatever its subtype, dismisses the dialog
                    // and then shows the alternate error dialog. requireContext() throws if the
                    // dialog is no longer attached.
                    dismiss()
                    requireContext().showAlternateErrorDialog()
                }
            }
            else -> {
                // Any kind outside 0 to 6 reaches this branch, so a new kind must get its own case
                // above it or it will be treated as a search event.
                val searchViewEventMarker = argument as SearchViewEvent
                (target as MainActivity).apply {
                    // EmptySearchViewEventA posts ScrollAction to the activity's handler and does
                    // nothing when handler is null. EmptySearchViewEventB shows a pending error
                    // whose bottom padding is the dimension resource truncated to Int, so 56.75
                    // becomes 56, or 0 when resources is null.
                    when (searchViewEventMarker) {
                        is LoggedInSearchViewEvent -> {
                            // The bottom navigation selection changes first. Then the first
                            // SearchFragment already in the fragment manager's list receives the
                            // search, and if none is present the search is dropped.
                            bottomNavigation?.selectedItemId = 2131361885
                            supportFragmentManager.fragments
                                .filterIsInstance<SearchFragment>()
                                .firstOrNull()
                                ?.search(
                                    searchText = searchViewEventMarker.searchText,
                                    categories = searchViewEventMarker.categories
                                )
                        }
                        is LoggedOutSearchViewEvent -> {
                            // Logged-out searches go to the first DiscoverFragment instead, by
                            // emitting into its searchState the state resolved from the text and
                            // categories. The bottom navigation is not touched.
                            supportFragmentManager.fragments
                                .filterIsInstance<DiscoverFragment>()
                                .firstOrNull()
                                ?.let { fragment ->
                                    val query = searchViewEventMarker.searchText
                                    (fragment.viewModel.searchState as LiveEvent<Any?>).emit(
                                        resolveSearchState(query, searchViewEventMarker.categories)
                                    )
                                }
                        }
                        is EmptySearchViewEventA ->
                            handler?.post(ScrollAction(this, 4))
                        is EmptySearchViewEventB ->
                            deepLinkUseCaseLazy.value.showErrorPending(
                                textResId = 2131887174,
                                mainLayout = findContentView(),
                                appText = getString(2131887174),
                                duration = 5000,
                                bottomPadding = resources?.getDimension(
                                    2131165282
                                )?.toInt().orZero()
                            )
                        else -> Unit
                    }
                }
            }
        }
    }
}
