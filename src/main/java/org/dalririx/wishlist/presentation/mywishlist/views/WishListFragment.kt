package org.dalririx.wishlist.presentation.mywishlist.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WishListFragmentBinding
import app.dispatch3.ScreenEventObserver
import app.observers.UiEventObserver
import org.dalririx.R
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.callbacks.ClickDispatcher
import wishlist.WishListViewModel

/**
 * The wishlists tab: the user's lists, an empty message when there are none, and a button that creates one.
 */
internal class WishListFragment : BaseFragment() {

    private var viewBinding: WishListFragmentBinding? = null

    /** Non-null only between onCreateView and onDestroyView. */
    val binding: WishListFragmentBinding
        @JvmName("requireViewBinding") get() = viewBinding ?: throw NullBindingException

    val viewModel: WishListViewModel by viewModel()

    fun getBinding(): WishListFragmentBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = WishListFragmentBinding.bind(inflater.inflate(R.layout.wish_list_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.createListButton.setOnClickListener(ClickDispatcher(this, 0))
        // Lists (or the empty state) and the loading indicator follow the view model.
        viewModel.lists.observe(viewLifecycleOwner, ScreenEventObserver(this, 2))
        viewModel.loadingState.observe(viewLifecycleOwner, UiEventObserver(this, 2))
        viewModel.loadLists()
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    fun onCreateListClicked() {
        CreateListDialog().show(childFragmentManager, CreateListDialog::class.java.simpleName)
    }

    companion object {
        /** Row layouts (view types) of the lists grid that take the whole width. */
        const val LAYOUT_ID = R.layout.category_courses_header_view
        const val ITEM_LAYOUT_ID = R.layout.category_courses_item
        const val EMPTY_LAYOUT_ID = R.layout.empty_layout
    }
}
