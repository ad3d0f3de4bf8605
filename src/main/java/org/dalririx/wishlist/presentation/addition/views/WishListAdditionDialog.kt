/*
 * Shows a bottom-sheet dialog that lists wish lists in a two-column grid, so the current content
 * can be added to one, or a new list created. onCreate passes the content id and type to
 * CourseWishlistViewModel before loading the lists. onCreateView then binds the required child
 * views, and onViewCreated wires the toolbar, footer button and paged recycler. onActivityCreated
 * subscribes to the model's events, toasts and state. Row and CreateListDialog callbacks go back
 * into the view model, and the binding exists only between onCreateView and onDestroyView.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package org.dalririx.wishlist.presentation.addition.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course4.ListAction
import app.course4.PageType
import app.course4.WishListParams
import app.factory.FactoryWrapper
import app.observers.ContentTypeProvider
import app.observers.DispatchLambda
import app.observers.EventHandler
import app.ui.addLoadMoreListener
import app.ui.setBottomSheetLayout
import app.ui.setPreventWhenEmpty
import app.wishlist3.CourseWishlistViewModel
import app.wishlist4.WishListSpanSizeLookup
import bindings.FooterBinding
import clicks.ToolbarClickAction
import com.google.android.gms.internal.ads.is_2
import coursecategory.CategoryCoursesView
import courselists.CategoryLiveCoursesCallback
import courseslist.CourseListCallback
import courseslist.CourseRowActionListener
import ext.Extensions
import org.koin.androidx.viewmodel.resolveViewModel
import koin.KoinAware
import org.koin.core.parameter.parametersOf
import listeners.ContentIdProvider
import listeners.FooterClickListener
import app.util.unboxOrZero
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.buttons.Button
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.progress.ProgressView
import org.dalririx.toolbar.ToolbarCustom
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import providers.LandingOriginProvider
import snackbar.SnackBarManager
import states.StateRenderer
import ui.list.ItemAdapter

class WishListAdditionDialog : BasicDialog(),
  CourseListCallback,
  CourseRowActionListener,
  CreateListDialog.ListNameCallback,
  KoinAware {

  /**
   * Null before the view is created and after onDestroyView.
   */
  private var bindingOrNull: is_2? = null

  /** The binding, for the observers that update the dialog's views; throws NullBindingException outside that window. */
  @get:JvmName("requireBinding")
  val binding: is_2 get() = bindingOrNull ?: throw NullBindingException
  /**
   * Resolved on first use from the activity's Koin scope, with this fragment's context as its
   * parameter.
   */
  private val createListHelper: CategoryCoursesView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Extensions.koinScope(requireActivity()).get(CategoryCoursesView::class, null, { parametersOf(context) })
  }
  // Resolves the view model from this fragment's own store
  val viewModel: CourseWishlistViewModel by lazy(LazyThreadSafetyMode.NONE) {
    // Using the fragment's own store ties the model's lifetime to this dialog. NONE lazy mode
    // assumes every access happens on one thread.
    val store = (this as ViewModelStoreOwner).viewModelStore
    val extras = defaultViewModelCreationExtras
    resolveViewModel(CourseWishlistViewModel::class, store, null, extras, null, Extensions.koinScope(this), null)
  }
  val snackbarHelper: SnackBarManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Extensions.koinScope(this).get(SnackBarManager::class, null, null)
  }
  /**
   * These three values are read through their provider delegates on first access and then cached.
   */
  private val contentId: Int by lazy(ContentIdProvider(this, 9))
  private val contentType: Int by lazy(ContentTypeProvider(this, 13))
  private val landingOrigin: PageType by lazy(LandingOriginProvider(this, 9))

  /**
   * Caller-supplied hook that gets the confirmed list name; it is dropped in onDestroyView.
   */
  var onItemSelected: ((String?) -> Unit)? = null

  fun getBinding(): is_2 = binding ?: throw NullBindingException

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Tying observers to viewLifecycleOwner stops them when the view, and so the binding, is
    // destroyed.
    viewModel.events.observe(viewLifecycleOwner, DispatchLambda(this, 17))
    viewModel.toasts.observe(viewLifecycleOwner, EventHandler(this, 20))
    viewModel.state.observe(viewLifecycleOwner, StateRenderer(this, 19))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle must run here, before onCreateDialog builds the dialog, to take effect.
    setStyle(STYLE_NORMAL, R.style.AppTheme_WishListDialog)
    val model = viewModel
    val id = contentId
    val type = contentType
    // The id and type go into the model before loadWishlists, which runs once per fragment
    // creation.
    model.contentId = id
    model.contentType = type
    viewModel.loadWishlists()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // If there is no context, unboxOrZero supplies the height.
    dialog.setBottomSheetLayout(context?.resources?.getDimension(R.dimen.wish_dialog_height).unboxOrZero())
    dialog.setCanceledOnTouchOutside(true)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val inflate = inflater.inflate(R.layout.wish_list_addition_dialog, container, false)
    // Binds the required child views and reports the first one that is missing
    var missingId = 2131362315
    // missingId is advanced before each lookup, so the exception below names the first required
    // view that was not found.
    val footerView = Extensions.findChildViewById(inflate, 2131362315)
    if (footerView != null) {
      val footer = FooterBinding.bind(footerView)
      missingId = 2131362926
      val progress = Extensions.findChildViewById(inflate, 2131362926) as ProgressView?
      if (progress != null) {
        missingId = 2131363016
        val recycler = Extensions.findChildViewById(inflate, 2131363016) as RecyclerView?
        if (recycler != null) {
          missingId = 2131363479
          val toolbar = Extensions.findChildViewById(inflate, 2131363479) as ToolbarCustom?
          if (toolbar != null) {
            bindingOrNull = is_2(inflate as ConstraintLayout, footer, progress, recycler, toolbar)
            return getBinding().a as ConstraintLayout
          }
        }
      }
    }
    // Turns the numeric id into its resource name for the error message.
    val resourceName = inflate.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    // Cleared first so any later getBinding call throws instead of touching a dead view.
    bindingOrNull = null
    viewModel.trackListClick(ListAction.NULL)
    // Drops queued snackbar entries that refer to this view.
    snackbarHelper.items.clear()
    onItemSelected = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbarBinding = getBinding()
    val toolbarClick = ToolbarClickAction(this, 22)
    (toolbarBinding.e as ToolbarCustom).setDrawableLeftOnClickListener(toolbarClick)

    ((getBinding().b as FooterBinding).first as Button).setOnClickListener(FooterClickListener(this, 6))

    val recyclerBinding = getBinding()
    // The adapter starts empty and is filled later through the state observer.
    val adapter = ItemAdapter(
      mutableListOf(),
      FactoryWrapper(CategoryLiveCoursesCallback(this, this))
    )
    adapter.setPreventWhenEmpty()

    (recyclerBinding.d as RecyclerView).apply {
      val gridLayoutManager = GridLayoutManager(context, 2)
      // The span lookup decides, per item, how many of the 2 columns it fills.
      gridLayoutManager.spanSizeLookup = WishListSpanSizeLookup(adapter)
      layoutManager = gridLayoutManager
      this.adapter = adapter
      // Reaching the last items calls onLastItemIsShow, which asks the model for the next page.
      addLoadMoreListener(layoutManager as GridLayoutManager, ::onLastItemIsShow, 7)
      setHasFixedSize(true)
    }
  }

  override fun onNameCancelled() {
    // Shows the unknown-error message anchored on the root layout.
    snackbarHelper.show(
      R.string.text_error_wish_list_unknow,
      getBinding().a as ConstraintLayout,
      getString(R.string.text_error_wish_list_unknow),
      5000
    )
  }

  override fun onListNameConfirmed(name: String) {
    // The name goes to the hook before dismiss, while onItemSelected is still set.
    onItemSelected?.invoke(name)
    dismiss()
  }

  override fun openCreateListDialog() {
    viewModel.trackListClick(ListAction.CREATE_LIST)
    val model = viewModel
    // The event carries the model's current ids with COURSE_LANDING, but the dialog below gets
    // this fragment's own contentId, contentType and landingOrigin. Opening it through
    // childFragmentManager makes it a child of this dialog.
    val params = WishListParams(model.currentContentId(), model.currentContentType(), PageType.COURSE_LANDING)
    model.createListEvent.send(params)
    createListHelper.showCreateListDialog(contentId, contentType, landingOrigin, childFragmentManager)
  }

  private fun onLastItemIsShow() {
    viewModel.loadMore()
  }

  override fun onItemAction(
    position: Int,
    positionComplement: Int,
    data: Boolean,
    listName: String
  ) {
    // Only position is used: the model toggles the list at that position, and the other arguments
    // are ignored.
    viewModel.trackListClick(ListAction.ADD_COURSE)
    viewModel.toggleWishlist(position)
  }

  companion object {

    const val ITEM_LAYOUT = R.layout.category_courses_item
    const val HEADER_LAYOUT = R.layout.category_courses_header_view
    const val EMPTY_LAYOUT = R.layout.empty_layout

  }
}
