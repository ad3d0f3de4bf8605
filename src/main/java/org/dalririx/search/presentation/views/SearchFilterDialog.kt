/*
 * Shows a bottom-sheet dialog of search filter rows read from its arguments, where the user
 * toggles rows, clears them all or applies them. onViewCreated snapshots copies of the filters,
 * then fills the list from the same argument rows. Later checks compare the adapter's live filters
 * with that snapshot, which drives the apply button's style and whether selectionChangedCallback
 * fires. Once onDestroyView clears binding, binding-based calls do nothing and currentFilters is
 * empty.
 */
package org.dalririx.search.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionSheetItemHandler
import app.course.mapping.findChildViewById
import app.course.mapping.orFalse
import app.factory.FactoryWrapper
import app.filter.SearchFilterItem
import app.paging.Labeled
import app.search.filters.SearchFilterRow
import app.search.filters.SearchRowListener
import app.ui.factory.ListenerItemFactory
import ui.list.ItemAdapter
import app.ui.setBottomSheetLayout
import app.util.unboxOrZero
import org.dalririx.buttons.PrimaryButton
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.search.R
import org.dalririx.toolbar.ToolbarCustom

class SearchFilterDialog : BasicDialog(), SearchRowListener {

    private var binding: ActionSheetItemHandler? = null

    /**
     * Snapshot of copied filters taken in onViewCreated, used as the reference for every
     * comparison; null before then.
     */
    private var filterItems: ArrayList<SearchFilterItem>? = null

    var selectionChangedCallback: (() -> Unit)? = null

    var rowsChangedCallback: (() -> Unit)? = null

    /**
     * Style 4, the one set in onViewCreated, while live filters equal the snapshot, style 1 once
     * any differs; toggling a row on then off returns to 4.
     */
    override fun onClearFilters() {
        val currentFilters = currentFilters()
        when {
            filterItems == currentFilters -> {
                binding?.selectCallback?.applyStyle(4)
            }
            else -> {
                binding?.selectCallback?.applyStyle(1)
            }
        }
    }

    /**
     * Takes the filter of each SearchFilterRow in the adapter's current list, skipping other rows;
     * empty when binding, the RecyclerView or an ItemAdapter is absent.
     */
    private fun currentFilters() = binding
        ?.let { it.dialog as? RecyclerView }
        ?.adapter
        ?.let { adapter ->
            @Suppress("UNCHECKED_CAST")
            (adapter as? ItemAdapter)
        }
        ?.differ
        ?.currentList
        ?.filterIsInstance<SearchFilterRow>()
        ?.map(SearchFilterRow::filter)
        ?: emptyList()

    /** The filters now chosen in the dialog's list. */
    fun getCurrentFilters() = currentFilters()

    /**
     * Keeps only Labeled entries; throws IllegalArgumentException when arguments are missing or
     * the value is not a List.
     */
    private fun rowsFromArguments() = arguments
        ?.get(ARG_FILTER_ROWS)
        .let { args -> args as? List<*> }
        ?.let { items ->
            items.filterIsInstance<Labeled>().let(::ArrayList)
        }
        ?: throw IllegalArgumentException("SearchFilterItems is null")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so the theme is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.NoBackgroundDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setBottomSheetLayout(
                this,
                context?.resources?.getDimension(R.dimen.modal_big).unboxOrZero()
            )
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_search_filter, container, false)
        // Tracks the id of the first required child view that could not be found
        var missingId = R.id.button_apply
        val button = findChildViewById<PrimaryButton>(view, R.id.button_apply)
        if (button != null) {
            // Each found view advances missingId to the next lookup, so a found button with no
            // layout_content reports layout_content.
            missingId = R.id.layout_content
            val layout = findChildViewById<FrameLayout>(view, R.id.layout_content)
            if (layout != null) {
                missingId = R.id.recycler_filters
                val recyclerView = findChildViewById<RecyclerView>(view, R.id.recycler_filters)
                if (recyclerView != null) {
                    missingId = R.id.toolbar
                    val toolbar = findChildViewById<ToolbarCustom>(view, R.id.toolbar)
                    if (toolbar != null) {
                        // The inflated root must be a ConstraintLayout or this cast throws.
                        val root = view as ConstraintLayout
                        binding = ActionSheetItemHandler(root, button, layout, recyclerView, toolbar)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        // Cleared before super so destroyed views are not held.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied so later changes to filters held by list rows do not alter the snapshot.
        filterItems = rowsFromArguments()
            .filterIsInstance<SearchFilterRow>()
            .map { item -> item.filter.copy() }
            .toCollection(ArrayList())

        binding?.dismissCallback?.setupTitle(arguments?.getString(ARG_FILTER_TITLE))
        binding?.dismissCallback?.setDrawableLeftOnClickListener { dismiss() }
        binding?.dismissCallback?.run {
            // Clear-all is offered only if some filter was selected at view creation; this is not
            // rechecked as rows change.
            if (filterItems?.any { it.selected }.orFalse()) {
                setTextViewRight(R.style.ToolbarActionText,
                    context?.getString(R.string.dalririx_clear_all_text)
                )

                // Deselects every visible entry, styles apply as a row toggle does and redraws every row.
                setTextViewRightOnClickListener {
                    for (item in currentFilters())
                        item.run {
                            this.selected = false
                        }

                    onClearFilters()
                    (this@SearchFilterDialog.binding?.dialog as? RecyclerView)?.adapter?.notifyDataSetChanged()
                }
            }
        }

        binding?.selectCallback?.applyStyle(4)
        binding?.selectCallback?.setOnClickListener {
            dismissAllowingStateLoss()

            // Fires only when the live filters differ from the snapshot, so closing with no net
            // change stays silent.
            if (filterItems != currentFilters()) {
                selectionChangedCallback?.invoke()
            }
        }

        (binding?.dialog as? RecyclerView)?.run {
            // Reads the arguments afresh and hands this dialog to the row factory as its listener.
            adapter = ItemAdapter(rowsFromArguments().toMutableList(), FactoryWrapper(ListenerItemFactory(this@SearchFilterDialog)))
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }
    }

    companion object {
        /**
         * Argument keys for the row list and the toolbar title.
         */
        private const val ARG_FILTER_ROWS = "FILTER_DIALOG_ROWS"
        private const val ARG_FILTER_TITLE = "FILTER_TITLE"
    }
}
