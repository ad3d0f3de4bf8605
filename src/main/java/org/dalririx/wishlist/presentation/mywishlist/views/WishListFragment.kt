package org.dalririx.wishlist.presentation.mywishlist.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WishListFragmentBinding
import app.dispatch3.ScreenEventObserver
import app.factory.FactoryWrapper
import app.navigation2.NavigationHandler
import app.observers.DispatchingObserver
import app.observers.UiEventObserver
import app.observers.ViewStateObserver
import app.state2.WishlistSuccessState
import app.ui.addLoadMoreListener
import courselists.CategoryLiveCoursesCallback
import courseslist.CourseRowActionListener
import courseslist.CourseRowClickListener
import courseslist.CoursesListRow
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import org.dalririx.wishlist.presentation.mywishlist.dialogs.WishlistActionHandler
import org.dalririx.wishlist.presentation.mywishlist.dialogs.WishlistBottomSheetDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import parcelable.CreateNewList
import parcelable.EditList
import snackbar.SnackBarManager
import ui.callbacks.ClickDispatcher
import ui.callbacks.WishListRefreshAction
import ui.callbacks.WishListSpanSizeLookup
import ui.list.ItemAdapter
import wishlist.WishListViewModel

/**
 * The wishlists tab: the user's lists in a grid, page by page, an empty message when there are
 * none, and a button that creates one. A list opens its detail; its edit icon offers rename and delete.
 */
internal class WishListFragment : BaseFragment(), CourseRowClickListener, CourseRowActionListener,
    WishlistBottomSheetDialog.WishlistActionListener {

    private var viewBinding: WishListFragmentBinding? = null

    /** Non-null only between onCreateView and onDestroyView. */
    val binding: WishListFragmentBinding
        @JvmName("requireViewBinding") get() = viewBinding ?: throw NullBindingException

    val viewModel: WishListViewModel by viewModel()
    val snackBarManager: SnackBarManager by inject()

    /** The hosting activity's back navigation, when it offers one. */
    val activityViewModel: NavigationHandler?
        get() = activity as? NavigationHandler

    fun getBinding(): WishListFragmentBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = WishListFragmentBinding.bind(inflater.inflate(R.layout.wish_list_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.createListButton.setOnClickListener(ClickDispatcher(this, 0))
        val adapter = ItemAdapter(mutableListOf(), FactoryWrapper(CategoryLiveCoursesCallback(this, this)))
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = WishListSpanSizeLookup(adapter)
        binding.wishlistsList.layoutManager = gridLayoutManager
        binding.wishlistsList.adapter = adapter
        // Reaching the end of the grid asks for the next page.
        binding.wishlistsList.addLoadMoreListener(gridLayoutManager, viewModel::loadLists, LOAD_MORE_THRESHOLD)
        // Lists (or the empty state), the loading indicator, removals and a failed first load
        // follow the view model.
        viewModel.lists.observe(viewLifecycleOwner, ScreenEventObserver(this, 2))
        viewModel.loadingState.observe(viewLifecycleOwner, UiEventObserver(this, 2))
        viewModel.removeState.observe(viewLifecycleOwner, ViewStateObserver(this, 2))
        viewModel.emptyEvent.observe(viewLifecycleOwner, DispatchingObserver(this, 1))
        viewModel.loadLists()
    }

    /**
     * The tab is built with the main screen, before a sign-in made there: shown while nothing is loaded
     * yet, it asks for the lists again (the view model loads none while signed out).
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && viewModel.isEmptyState()) viewModel.loadLists()
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    fun onCreateListClicked() {
        CreateListDialog().apply { arguments = bundleOf("CREATE_LIST_TYPE" to CreateNewList) }
            .show(childFragmentManager, CreateListDialog::class.java.simpleName)
    }

    /** Opens the list's detail. */
    override fun onItemClicked(itemId: Int, title: String, showIncludedFlag: Boolean) {
        val row = (viewModel.lists.value as? WishlistSuccessState)?.wishListsRenderables
            ?.filterIsInstance<CoursesListRow>()?.find { it.listId == itemId }
        startActivity(
            Intent(requireContext(), WishListDetailActivity::class.java)
                .putExtra("LIST_ID_EXTRA", itemId)
                .putExtra("LIST_TITLE_EXTRA", title)
                .putExtra("LIST_IS_PUBLIC_EXTRA", row?.isPublic ?: false)
                .putExtra("LIST_COURSES_COUNT_EXTRA", row?.coursesCount ?: 0)
        )
    }

    /** The list's edit icon: a sheet with rename and delete. */
    override fun onItemAction(itemId: Int, coursesCount: Int, isPublic: Boolean, title: String) {
        val sheet = WishlistBottomSheetDialog.newInstance(itemId, requireContext(), title, isPublic)
        sheet.actionListener = this
        sheet.listener = WishlistActionHandler(this, sheet)
        sheet.show(childFragmentManager, WishlistBottomSheetDialog::class.java.simpleName)
    }

    override fun onEditList(listId: Int, listName: String, listIsPublic: Boolean) {
        CreateListDialog().apply {
            arguments = bundleOf(
                "CREATE_LIST_TYPE" to EditList,
                "LIST_ID" to listId,
                "LIST_NAME" to listName,
                "LIST_IS_PRIVATE" to !listIsPublic,
            )
        }.show(childFragmentManager, CreateListDialog::class.java.simpleName)
    }

    override fun onDeleteList(listId: Int) = viewModel.removeListItem(listId)

    override fun onSheetDismissed() = Unit

    /** Tries the failed removal of [listId] again. */
    fun refreshAction(listId: Int) = WishListRefreshAction(this, listId).invoke()

    fun showInfoSnackbar(string: Int) =
        snackBarManager.show(string, binding.rootContent, getString(string), SNACKBAR_DURATION)

    fun showErrorSnackbar(string: Int) =
        snackBarManager.show(string, binding.rootContent, getString(string), SNACKBAR_DURATION, actionIcon = R.drawable.ic_error)

    companion object {
        /** Row layouts (view types) of the lists grid that take the whole width. */
        const val LAYOUT_ID = R.layout.category_courses_header_view
        const val ITEM_LAYOUT_ID = R.layout.category_courses_item
        const val EMPTY_LAYOUT_ID = R.layout.empty_layout
        private const val LOAD_MORE_THRESHOLD = 4
        private const val SNACKBAR_DURATION = 5000
    }
}
