/*
 * Shows downloaded courses in a list and lets the user select some and delete them, passing what
 * happens to a host that listens. onCreateView inflates the layout and builds the binding,
 * checking each required child view first. onActivityCreated then sets up the list and observes
 * the view model's LiveData streams: list state goes to the adapter, progress and close events go
 * to the host that findHost returns, and errors and messages go to the snackbar manager. Row
 * callbacks change the selection state of the current item list through the view model, and
 * onConfirm deletes the selected downloads. Rx subscriptions are added to the view model's
 * compositeDisposable, and onDestroyView clears the binding and the rating presenter's references.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.mycourses.presentation.views

import ui.list.ItemAdapter
import app.viewstate.DownloadErrorEvent
import app.viewstate.MessageEvent
import app.viewstate.PauseEvent
import app.lesson.adapter.CourseViewHolderFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.DeletionCallback
import callbacks.DownloadFileRemover
import cleanup.DeletionEndCallback
import consumers.CourseDownloadsConsumer
import consumers.DownloadRemovedConsumer
import app.aldaren.CourseItem
import app.aldaren.ExtendedCourseCardListener
import coursecard.SelectionState
import app.evdano.CreditsView
import app.binding.LayoutBinding
import app.decoration2.FirstItemTopDecoration
import app.decoration2.LastItemBottomDecoration
import deletion.DeletionResultCallback
import downloadcards.DownloadCourseRenderer
import app.downloads.viewmodel.ArrayToUnitMapper
import app.downloads.viewmodel.DownloadsViewModel
import app.downloads.viewmodel.ErrorConsumer
import app.downloads.viewmodel.UnitResultConsumer
import emptystate.EmptyBinding
import lessondownloads.LessonIdMapper
import lessondownloads.ResultMapper
import app.logging2.Logger2
import app.observers.DispatchingObserver
import app.dispatch2.ScreenEventHandler
import org.dalririx.community.presentation.view.observe
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.shared.downloads.presentation.dialog.DeleteDownloadsDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ratings.ProactiveRatingsViewModel
import ratings.RatingFlowPresenter
import rx.observeOnScheduler
import rx.subscribeOnIo
import selection.selectDownloads
import selection.selectedDownloadIds
import selection.setSelectionMode
import snackbar.SnackBarManager
import toolbar.ToolbarState
import app.ui.DialogActions
import app.ui.setPreventWhenEmpty
import app.course.mapping.invokeIf
import app.viewstate.ViewState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

class DownloadsFragment : BaseFragment(), ExtendedCourseCardListener,
    DeleteDownloadsDialog.DeleteDownloadsListener, RatingFlowPresenter.Listener {

    /**
     * Set at the end of onCreateView and set back to null in onDestroyView, so it holds a value
     * only while the fragment has a view.
     */
    var binding: LayoutBinding? = null

    /**
     * Throws NullBindingException when read before onCreateView has built the binding or after
     * onDestroyView has cleared it.
     */
    val requireBinding: LayoutBinding
        get() = binding ?: throw NullBindingException

    /**
     * Koin's viewModel delegate scopes this instance to the fragment, so it outlives the view, and
     * its compositeDisposable holds subscriptions made from the callbacks below.
     */
    val downloadsViewModel: DownloadsViewModel by viewModel()

    /**
     * Given to ratingFlowPresenter each time the view is set up in onActivityCreated, and taken
     * away again in onDestroyView.
     */
    private val stateViewModel: ProactiveRatingsViewModel by viewModel()

    // Resolved from the activity scope with the activity as parameter
    private val creditsView: CreditsView? by lazy {
        // Resolved the first time the property is read, so requireActivity throws if the fragment
        // is detached at that moment; later reads reuse the first result, even if it was null.
        requireActivity().getKoinScope().get<CreditsView?>(CreditsView::class, null) {
            parametersOf(requireActivity())
        }
    }

    /**
     * inject resolves lazily, so `activity` is read when the presenter is first used, not when the
     * fragment is constructed.
     */
    private val ratingFlowPresenter: RatingFlowPresenter by inject { parametersOf(activity) }

    val logger: Logger2 by inject()

    val snackBarManager: SnackBarManager by inject()

    /** The logger and the snackbar manager as lazies, under the names the screen's observers read. */
    val sessionService: Lazy<Logger2> get() = lazyOf(logger)
    /**
     * Each read wraps the already-injected instance in a new Lazy, so reading it forces the
     * snackbar manager to be injected.
     */
    val snackbarManager: Lazy<SnackBarManager> get() = lazyOf(snackBarManager)

    /** The downloads view model under the name the tab's actions read. */
    val viewModel: DownloadsViewModel get() = downloadsViewModel

    /** Call form of [downloadsViewModel] for the screen's observers (a JVM name apart from its getter). */
    @JvmName("downloadsViewModelForObservers")
    fun getDownloadsViewModel(): DownloadsViewModel = downloadsViewModel

    /**
     * The body is empty, so events reported here cause no action on this screen.
     */
    override fun trackEvent(i1: Int, k1: Map<String, Any?>) {

    }

    /**
     * Cancelling the delete dialog deletes nothing; it only asks the view model to refresh the
     * downloads.
     */
    override fun onCancel() {
        downloadsViewModel.refreshDownloads()
    }

    /**
     * Every selected deletion runs inside one zipped Single: zip succeeds only after all of them
     * succeed and fails on the first error. DeletionCallback handles that failure,
     * DeletionResultCallback handles success, and DeletionEndCallback runs in both cases through
     * doFinally. In RxJava 3, zip over an empty list signals NoSuchElementException, so confirming
     * with nothing selected ends in the error path.
     */
    override fun onConfirm() {
        with(downloadsViewModel) {

            // Builds one deletion Single per id that selectedDownloadIds picks from the current
            // list, in list order.
            val deletions = selectedDownloadIds(currentDownloads()).map { id ->
                deleteDownloadUseCase.execute(id)
            }

            // The zipper gets an array with one result per deletion, in the same order as the
            // deletions list.
            val disposable = Single.zip(deletions, ArrayToUnitMapper).doOnError(DeletionCallback(this)).doOnSuccess(
                    DeletionResultCallback(this)
                ).doFinally(
                DeletionEndCallback(this)
            ).subscribe(UnitResultConsumer, ErrorConsumer)

            // The subscription belongs to the view model's disposables, so it is not cancelled
            // when the view is destroyed.
            compositeDisposable.add(disposable)
        }
    }

    fun onCreditsRequested() {
        creditsView?.showCredits()
    }

    override fun onCourseAction(i1: Int, b1: Boolean?, s1: String?, s2: String?) {
        // A null s1 is passed on as an empty string.
        creditsView?.showRedeemMessage(i1, s1 ?: "")
    }

    /**
     * Starts two independent chains, and no order between them is guaranteed. One loads by l1 and
     * removes the files for each id that LessonIdMapper extracts. The other loads by i1 and hands
     * the result to CourseDownloadsConsumer.
     */
    override fun onPlaybackPosition(i1: Int, l1: Long) {
        with(downloadsViewModel) {

            val service = lessonDownloadService

            // toInt keeps only the low 32 bits of the Long, so 4294967297L loads id 1.
            val download = service.repository.load(l1.toInt()).flattenAsObservable(LessonIdMapper)
            // flatMapSingle runs the removals without waiting for each other, and toList emits
            // only after every removal has finished; if any removal fails, the whole chain fails.
            val deletion = download.flatMapSingle(DownloadFileRemover(service))
                .toList()
                .map(ResultMapper)
                .subscribeOnIo()

            // Both chains use the service's schedulers to deliver results, while the work itself
            // runs on the IO scheduler.
            val schedulers = service.schedulers
            val disposable = deletion.observeOnScheduler(schedulers)
                .subscribe(DownloadRemovedConsumer(this), Functions.ON_ERROR_MISSING)

            compositeDisposable.add(disposable)
            compositeDisposable.add(
                service.repository.load(i1)
                    .subscribeOnIo()
                    .observeOnScheduler(schedulers)
                    .subscribe(CourseDownloadsConsumer(this), Functions.ON_ERROR_MISSING)
            )
        }
    }

    /** The host that hears this screen's callbacks, or null; see [findHost]. */
    fun getListener(): DownloadsHost? = findHost()

    /** The host, under the property name the other version of this screen reads; see [findHost]. */
    val listener: DownloadsHost?
        @JvmName("listenerHost") get() = findHost()

    /** A new selection starts: every course row of the list becomes unselected. */
    fun deselectEverything() = with(downloadsViewModel) {
        // The fold starts from the current list and sets each course row to unselected in turn,
        // using 0 for a null courseId. For rows with ids 3 and 5, it unselects 3 and then
        // unselects 5 in that result. If the current list is null, orEmpty yields no rows and the
        // null list is passed on unchanged.
        updateDownloads(currentDownloads().orEmpty().filterIsInstance<CourseItem>()
            .fold(currentDownloads()) { items, item -> setSelectionMode(item.courseId ?: 0, SelectionState.UnSelected, items) })
    }

    /**
     * Checks a DownloadsHost fragment in the parent manager first, then the activity, and
     * otherwise returns null. It runs on each call rather than caching, so a host that is added or
     * removed later is found.
     */
    fun findHost(): DownloadsHost? {

        parentFragmentManager.fragments.firstOrNull { fragment ->
            fragment is DownloadsHost
        }?.let { parentHost ->
            return parentHost as DownloadsHost
        }

        activity?.let { activity ->
            (activity as? DownloadsHost)?.let { activityHost ->
                return activityHost
            }
        }

        return null
    }

    /**
     * Runs after onCreateView, so requireBinding has a value here. Observers are tied to
     * viewLifecycleOwner, so they stop when the view is destroyed and are added again for each new
     * view.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        (requireBinding.view as RecyclerView).apply {

            // Set performance context
            setHasFixedSize(true)

            // Set layout manager
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // Set adapter
            val adapter = ItemAdapter(
                ArrayList(),
                CourseViewHolderFactory(DownloadCourseRenderer(this@DownloadsFragment))
            )

            adapter.setPreventWhenEmpty()
            // The state observer below casts the adapter back to ItemAdapter, so any replacement
            // adapter must be an ItemAdapter.
            setAdapter(adapter)

            // Set item animator to null
            itemAnimator = null

            // Set bottom padding
            addItemDecoration(
                LastItemBottomDecoration(
                    spaceHeightPx = context.resources.getDimension(R.dimen.space_8x).toInt()
                )
            )

            // Set top padding
            addItemDecoration(
                FirstItemTopDecoration(
                    spaceHeightPx = context.resources.getDimension(R.dimen.space_16x).toInt()
                )
            )
        }

        // Observe state changes
        downloadsViewModel.stateLiveData.observe(viewLifecycleOwner) { downloads ->
            ((requireBinding.view as RecyclerView).adapter as ItemAdapter).updateItems(downloads)
        }

        // Observe download changes
        downloadsViewModel.downloadsLiveData.observe(viewLifecycleOwner) { (selectedCount, totalCount) ->
            findHost()?.onDownloadProgress(selectedCount, totalCount)
        }

        // Observe error changes
        downloadsViewModel.errors.observe(viewLifecycleOwner) { errorMessage ->
            snackBarManager.showError(errorMessage)
        }

        // Observe action changes
        downloadsViewModel.actions.observe(viewLifecycleOwner) {
            // The emitted value is ignored; each emission only notifies the host.
            findHost()?.onDownloadsRefreshed()
        }

        // Observe the delete dialog's events (HideLoading asks for the dialog)
        downloadsViewModel.events.observe(viewLifecycleOwner, ScreenEventHandler(this, 12))

        // Observe messages
        downloadsViewModel.messages.observe(viewLifecycleOwner) { message ->
            snackBarManager.showMessage(message)
        }

        // Observe navigation
        downloadsViewModel.navigationEvents.observe(viewLifecycleOwner) {
            findHost()?.onDownloadsClosed()
        }

        // Observe proactive ratings
        val lifecycleOwner = viewLifecycleOwner
        // The presenter is given the view model, this fragment and the parent fragment manager
        // each time a view is created; onDestroyView nulls them, along with navigator.
        ratingFlowPresenter.apply {

            // Set properties
            viewModel = stateViewModel
            fragment = this@DownloadsFragment
            dialogHost = parentFragmentManager

            // Observe actions
            stateViewModel.actions?.observe(
                lifecycleOwner,
                DispatchingObserver(ratingFlowPresenter, 5)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {

        // Create binding
        val view = inflater.inflate(R.layout.fragment_downloads, viewGroup, false)
        // missingId holds the id being checked at each step, so the exception names the first
        // required view that is absent; for example, with view_downloads present and view_empty
        // absent, the message names view_empty.
        var missingId = R.id.view_downloads
        val viewDownloads: RecyclerView? = view.findViewById(R.id.view_downloads)

        if (viewDownloads != null) {
            missingId = R.id.view_empty
            val viewEmpty: View? = view.findViewById(R.id.view_empty)

            if (viewEmpty != null) {
                // Inside the empty view, the checks run in this order: image, content layout,
                // title, teaser; missingEmptyId moves forward before each check.
                var missingEmptyId = R.id.image_view_empty

                if (viewEmpty.findViewById<ImageView>(R.id.image_view_empty) != null) {
                    // The cast happens before the child checks, so if view_empty is not a
                    // ConstraintLayout, a ClassCastException is thrown instead of the missing-view
                    // message.
                    val layoutEmpty = viewEmpty as ConstraintLayout
                    missingEmptyId = R.id.layout_empty_content

                    if (viewEmpty.findViewById<ConstraintLayout>(R.id.layout_empty_content) != null) {
                        missingEmptyId = R.id.text_view_title

                        if (viewEmpty.findViewById<TextView>(R.id.text_view_title) != null) {
                            missingEmptyId = R.id.text_view_teaser

                            if (viewEmpty.findViewById<TextView>(R.id.text_view_teaser) != null) {
                                // The root is cast to ConstraintLayout as well, so the layout's
                                // root view must be one.
                                binding = LayoutBinding(
                                    view as ConstraintLayout,
                                    viewDownloads,
                                    EmptyBinding(layoutEmpty)
                                )

                                return requireBinding.root
                            }
                        }
                    }
                }

                // Reached only when one of the four children of the empty view is not found.
                val resourceName = viewEmpty.resources.getResourceName(missingEmptyId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }

        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, so requireBinding throws from here on.
        binding = null

        ratingFlowPresenter.apply {
            viewModel = null
            fragment = null
            dialogHost = null
            navigator = null
        }

        super.onDestroyView()
    }

    override fun onHiddenChanged(z: Boolean) {
        super.onHiddenChanged(z)

        with(downloadsViewModel) {
            // z is true when the fragment becomes hidden: showing it loads the downloads, and
            // hiding it refreshes them.
            if (!z) loadDownloads() else if (z as Boolean) refreshDownloads()
            // Gets !z, so the toolbar actions are passed a true flag only when the fragment
            // becomes visible.
            invokeIf(
                DialogActions(true, R.color.toolbar_background, this@DownloadsFragment),
                !z
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Downloads load on every resume, even while the fragment is hidden; together with
        // onHiddenChanged, this covers a fragment that is shown or hidden while already resumed.
        with(downloadsViewModel) {

            // Load downloads
            loadDownloads()

            // A hidden fragment skips the Shown state, so actionEvents keeps its previous value.
            if (isHidden) return@with
            actionEvents.value = ViewState.Shown
        }
    }

    override fun onShareClick(i1: Int, availableStorage: Int?) {
        with(downloadsViewModel) {
            // A null availableStorage becomes 0 in the toolbar's selection state, before row i1 is
            // selected in the list.
            toolbarState.value = ToolbarState.Selection(1, true, availableStorage ?: 0)
            updateDownloads(selectDownloads(i1, currentDownloads()))
        }
    }

    override fun onFavoriteClick(i1: Int, c1: Int?) {
        with(downloadsViewModel) {

            // Unselects row i1 only to find out whether any course row would remain selected; the
            // list that is stored is computed again below from the same current list.
            val downloads = setSelectionMode(i1, SelectionState.UnSelected, currentDownloads())

            val deactivate = downloads?.filterIsInstance<CourseItem>()?.let { items ->
                items.any { item -> item.selectionState == SelectionState.Selected }
            }

            // With rows 2 and 7 selected, unselecting 2 leaves 7 selected, so the list is updated
            // and the count is set to c1 (0 if null). Unselecting the last selected row, or having
            // a null list, refreshes the downloads instead.
            if (true == deactivate) {
                updateDownloads(setSelectionMode(i1, SelectionState.UnSelected, currentDownloads()))
                setSelectedDownloadCount(c1 ?: 0)
            } else {
                refreshDownloads()
            }
        }
    }

    override fun onDownloadClick(i1: Int, c1: Int?) {
        with(downloadsViewModel) {
            // A null c1 sets the active id to 0 before row i1 is marked selected.
            setActiveDownloadId(c1 ?: 0)
            updateDownloads(setSelectionMode(i1, SelectionState.Selected, currentDownloads()))
        }
    }

    /** A download error's bar over this screen: its text and icon come from the [event]. */
    private fun SnackBarManager.showError(event: DownloadErrorEvent) =
        show(event.errorId, view, getString(event.errorId), actionIcon = event.iconId)

    /** The bar that says the downloads paused or resumed. */
    private fun SnackBarManager.showMessage(event: MessageEvent) {
        // Any event that is not a PauseEvent shows the resumed text.
        val text = getString(if (event is PauseEvent) R.string.downloads_paused else R.string.downloads_resumed)
        // The id comes from the text, so the same text always gives the same id.
        show(text.hashCode(), view, text)
    }

    /** The ratings flow has finished: the activity's credits dialog, if one shows, goes away. */
    override fun onFinished() {
        creditsView?.dismissDialog()
    }

    /**
     * Implemented by a sibling fragment or by the activity, as found by findHost. The default
     * methods route other callback names onto the three abstract ones.
     */
    interface DownloadsHost {

        fun onDownloadProgress(i1: Int, availableStorage: Int)

        fun onDownloadsClosed()

        fun onDownloadsRefreshed()

        /** [numberOfItems] downloads of [megabytesStored] MB in all are selected (the other version's name). */
        fun onSelectionChanged(numberOfItems: Int, megabytesStored: Int) = onDownloadProgress(numberOfItems, megabytesStored)

        /** The screen's action was tapped: selecting downloads starts again. */
        fun onActionClicked() = onDownloadsRefreshed()
    }

    /** A host that names the callbacks after the selection of downloads they report. */
    interface DownloadsFragmentCallbacks : DownloadsHost {

        fun onSelectionStarted()

        fun onSelectionFinished()

        /** [marked] downloads of [size] MB in all are selected. */
        fun onSelectionUpdated(marked: Int, size: Int)

        /** A selection of [i1] downloads of [availableStorage] MB: the selection's bar with its count. */
        override fun onDownloadProgress(i1: Int, availableStorage: Int) {
            // Every progress update calls onSelectionStarted first and then onSelectionUpdated, so
            // implementers must tolerate repeated start calls.
            onSelectionStarted()
            onSelectionUpdated(i1, availableStorage)
        }

        override fun onDownloadsClosed() = onSelectionFinished()

        /** The downloads page is shown: its plain bar, with no selection. */
        override fun onDownloadsRefreshed() = onSelectionFinished()
    }

    /** The pager's name for the host of the pages. */
    typealias DownloadsListener = DownloadsFragmentCallbacks

    companion object
}
