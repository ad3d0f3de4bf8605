/*
 * Shows the downloaded courses and lets the user select and delete them or start a download.
 * onCreateView builds the view binding by hand. onActivityCreated then sets up the RecyclerView,
 * forwards DownloadsViewModel selection and network LiveData to the host Listener and
 * NetworkMonitor, and registers the DialogController. Item callbacks read the view model's current
 * items, rewrite their selection state with the a20 helpers and push the result back through
 * updateItems. Delete and download requests are built as reactive chains whose subscriptions are
 * kept by the view model's addDisposable.
 */
package org.dalririx.downloads.presentation.views

import a20.enterSelectionAt
import a20.selectedCourseIds
import a20.setSelectionAt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bx.DownloadItem
import bx.DownloadItemListener
import bx.SelectionState
import c20.LocalFactoryImpl
import cw.HeaderSpaceItemDecoration
import cw.TopMarginItemDecoration
import d2.DownloadsFragmentBinding
import ew.configureAdapter
import ew.setStatusBar
import f20.DownloadsPresenter
import h20.DeletionCallbacks
import h20.DownloadCallbacks
import h20.DownloadsViewModel
import j20.DownloadsState
import j20.LoadDownloads
import k00.orZero
import kt.ErrorCallbacks
import kt.SuccessCallbacks
import mx.StartDownloadFunction
import o80.DialogController
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.downloads.presentation.dialog.DeleteDownloadsDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pt.DownloadFallbacks
import qt.LayoutEmptyDownloadsBinding
import t80.SheetViewModel
import tg0.AnalyticsTracker
import vb0.ItemsAdapter
import wb0.ItemViewHolderFactory
import xx.DownloadFunctions
import yd0.NetworkMonitor
import ys.DeletionAction

class DownloadsFragment : BaseFragment(), DownloadItemListener,
  DeleteDownloadsDialog.DeleteDownloadsListener,
  DialogController.OpenListener {

  /**
   * Non-null only from a successful onCreateView until onDestroyView; reading binding outside that
   * window throws NullBindingException.
   */
  private var _binding: DownloadsFragmentBinding? = null
  private val binding get() = _binding ?: throw NullBindingException

  private val viewModel by viewModel<DownloadsViewModel>()

  private val analyticsTracker: AnalyticsTracker by inject()

  /**
   * Koin's inject is lazy, so the activity parameter is read only when the controller is first
   * used, here in onActivityCreated.
   */
  private val controller: DialogController by inject { parametersOf(activity) }

  /**
   * requireActivity runs on first access, so toaster may only be touched while the fragment is
   * attached.
   */
  private val toaster: DownloadsPresenter? by inject<DownloadsPresenter> {
    parametersOf(requireActivity())
  }

  private val sheetConfig by viewModel<SheetViewModel>()
  private val networkMonitor: NetworkMonitor by inject()
  /**
   * Set by the host and cleared in onDestroyView, which is why every call goes through the
   * safe-call operator.
   */
  var listener: Listener? = null

  /**
   * Relies on onCreateView having filled _binding. The observers use viewLifecycleOwner, so they
   * are removed with the view rather than piling up on each recreation.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    binding.downloadsRecyclerview.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(context)
      // The adapter starts with an empty list, and this fragment, which implements
      // DownloadItemListener, is handed to LocalFactoryImpl.
      val itemsAdapter = ItemsAdapter(ArrayList(), ItemViewHolderFactory(LocalFactoryImpl(this@DownloadsFragment)))
      configureAdapter(itemsAdapter)
      adapter = itemsAdapter
      itemAnimator = null
      // getDimension returns pixels as a float and toInt truncates, so a toolbar height of 56.7px
      // gives 56px of space.
      addItemDecoration(
        HeaderSpaceItemDecoration(
          resources.getDimension(R.dimen.custom_toolbar_height).toInt()
        )
      )
      addItemDecoration(
        TopMarginItemDecoration(
          resources.getDimension(R.dimen.downloads_top_margin).toInt()
        )
      )
    }
    viewModel.apply {
      // The emitted value is destructured into two components, which are passed unchanged as the
      // Listener's two arguments.
      selectionCount.observe(
        viewLifecycleOwner
      ) { (heading, actionLabel) ->
        listener?.onSelectionChanged(heading, actionLabel)
      }

      selectionStarted.observe(
        viewLifecycleOwner
      ) {
        listener?.onSelectionStarted()
      }

      selectionEnded.observe(viewLifecycleOwner, Observer {
        listener?.onSelectionEnded()
      })

      networkEvent.observe(viewLifecycleOwner, Observer {
        networkMonitor.handle(it)
      })

      networkState.observe(
        viewLifecycleOwner
      ) {
        networkMonitor.handle(it)
      }

      networkError.observe(
        viewLifecycleOwner
      ) {
        networkMonitor.handle(it)
      }
    }
    controller.register(
      dialogConfig = sheetConfig,
      viewLifecycleOwner = viewLifecycleOwner,
      fragmentManager = parentFragmentManager,
      openListener = this
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.downloads_fragment, container, false)
    // missingId and missingEmptyId always name the next view to be checked, so the exception
    // reports the first one not found. For example, if the subtitle is absent, missingEmptyId is
    // text_view_subtitle and the title is never looked up.
    var missingId = R.id.downloads_recyclerview
    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.downloads_recyclerview)
    if (recyclerView != null) {
      missingId = R.id.layout_empty_downloads
      val emptyView = ViewBindings.findChildViewById<View>(view, R.id.layout_empty_downloads)
      if (emptyView != null) {
        var missingEmptyId = R.id.downloads_empty_image
        val emptyImage = ViewBindings.findChildViewById<ImageView>(emptyView, R.id.downloads_empty_image)
        if (emptyImage != null) {
          // The empty layout's root serves as both the first and the third argument of
          // LayoutEmptyDownloadsBinding.
          val emptyRoot = emptyView as ConstraintLayout
          missingEmptyId = R.id.reviewsCountBlock
          val reviewsCountBlock = ViewBindings.findChildViewById<ConstraintLayout>(emptyView, R.id.reviewsCountBlock)
          if (reviewsCountBlock != null) {
            missingEmptyId = R.id.text_view_subtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(emptyView, R.id.text_view_subtitle)
            if (subtitle != null) {
              missingEmptyId = R.id.text_view_title
              val title = ViewBindings.findChildViewById<TextView>(emptyView, R.id.text_view_title)
              if (title != null) {
                val emptyBinding = LayoutEmptyDownloadsBinding(
                  emptyRoot,
                  emptyImage,
                  emptyRoot,
                  reviewsCountBlock,
                  subtitle,
                  title
                )
                _binding = DownloadsFragmentBinding(view as ConstraintLayout, recyclerView, emptyBinding)
                return binding.root
              }
            }
          }
        }
        // Reached only when the empty layout exists but one of its children does not; the name is
        // resolved through that layout's resources.
        val resourceName = emptyView.resources.getResourceName(missingEmptyId)
        throw NullPointerException("Missing required view with ID: $resourceName")
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    // After this, binding throws until the next onCreateView, and the controller no longer holds
    // this fragment's manager, dialog config, listener or lifecycle owner.
    _binding = null
    listener = null
    controller.fragmentManager = null
    controller.dialogConfig = null
    controller.openListener = null
    controller.lifecycleOwner = null
    super.onDestroyView()
  }

  /**
   * Keeps the view model's visibility and the status bar in step with show and hide, but triggers
   * no reload; loading happens only in onResume.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    viewModel.setVisible(!hidden)
    setStatusBar(this, true, R.color.white, !hidden)
  }

  override fun onResume() {
    super.onResume()
    viewModel.setVisible(!isHidden)
    val hidden = isHidden
    if (!hidden) {
      // Only a visible fragment requests LoadDownloads, so a hidden one resumes without reloading.
      viewModel.loadEvent.value = LoadDownloads
    }
  }

  /**
   * The id is recorded before the item list is rewritten, and a null courseId goes through orZero
   * first.
   */
  override fun onItemSelected(position: Int, courseId: Int?) {
    viewModel.apply {
      addSelected(courseId.orZero())
      val courses = currentItems()
      updateItems(
        list = setSelectionAt(position, SelectionState.Selected, courses)
      )
    }
  }

  override fun onItemLongClick(position: Int, courseId: Int?) {
    viewModel.apply {
      // Entering selection mode with a count of 1 makes the long-pressed item the first selected
      // one.
      downloadsState.value = DownloadsState.SelectionMode(1, true, courseId.orZero())
      val courses = currentItems()
      updateItems(
        list = enterSelectionAt(position, courses)
      )
    }
  }

  override fun onCancelClick() {
    viewModel.clearSelection()
  }

  override fun onItemClick(position: Int, state: Boolean?, courseName: String?, context: String?) {
    toaster?.showCourse(position, courseName ?: "")
  }

  /**
   * Each selected course id becomes one deletion from deleteDownloadUseCase. The deletions are
   * combined with DownloadFunctions.zipDownloads, DeletionCallbacks with codes 2 and 3 and a
   * DeletionAction are attached, and the subscription is kept through addDisposable. With nothing
   * selected, the map yields an empty list.
   */
  override fun onDeleteClick() {
    viewModel.apply {
      val courseIds = selectedCourseIds(currentItems())
      val deletions = courseIds.map { deleteDownloadUseCase.execute(it) }
      val deletion = rm.u_2(deletions, DownloadFunctions.zipDownloads)
        .f(DeletionCallbacks(this, 2))
        .h(DeletionCallbacks(this, 3))
      addDisposable(
        rm.c_2(deletion, DeletionAction(this))
          .u(SuccessCallbacks.onSuccess, ErrorCallbacks.onError)
      )
    }
  }

  /**
   * The unselection is first tried on the current items to learn whether anything stays selected.
   * If something does, the list is updated and the id removed; if nothing does, the whole
   * selection is cleared.
   */
  override fun onItemUnselected(position: Int, courseId: Int?) {
    viewModel.apply {
      val state = setSelectionAt(position, SelectionState.UnSelected, currentItems())
      // null when the list could not be updated: nothing to do then
      val anySelected = state
        ?.filterIsInstance<DownloadItem>()
        ?.any { it.selectionState == SelectionState.Selected }
      if (anySelected == true) {
        val courses = currentItems()
        updateItems(
          list = setSelectionAt(position, SelectionState.UnSelected, courses)
        )
        removeSelected(courseId.orZero())
      } else if (anySelected == false) {
        clearSelection()
      }
    }
  }

  override fun onClose() {
    toaster?.close()
  }

  override fun onDownloadClick(id: Long) {
    viewModel.apply {
      val useCase = downloadUseCase
      // The Long id is narrowed with toInt, which keeps only the low 32 bits, so 4294967297 looks
      // up download 1.
      val download = useCase.repository.findDownload(id.toInt())
      addDisposable(
        oq.w0_2.L(
          dc0.a_2.b(
            rm.i_2(download, DownloadFunctions.toDownload)
              .k(StartDownloadFunction(useCase))
              .t()
              .n(DownloadFallbacks.fallback),
            useCase.workScheduler
          ),
          useCase.resultScheduler
        ).u(DownloadCallbacks(this, 2), jm.a_2.e)
      )
    }
  }

  override fun onOpen(
    position: Int,
    data: Map<String, Any>
  ) {
  }

  /**
   * Receives the view model's selection events while the fragment's view exists.
   */
  interface Listener {

    fun onSelectionChanged(count: Int, position: Int)

    fun onSelectionStarted()

    fun onSelectionEnded()
  }

  companion object {

  }
}
