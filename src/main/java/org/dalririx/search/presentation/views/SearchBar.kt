/*
 * Search bar view that turns typed text into search requests on a CourseSearchViewModel after a
 * 300 ms pause, and forwards filter and category events to a SearchBarListener. The constructor
 * inflates the layout, gathers its three child views into one AdCallbackAdapter binding and wires
 * their listeners. bind (or initialize) must then attach the view model and lifecycle owner,
 * because every view-model call is skipped while viewModel is null. Code can set the text through
 * setSearchText, which also notifies the view model, or through setSearchTextQuietly, which
 * bypasses the watcher. Category and campaign updates rewrite the view model's searchState and
 * reload the results.
 */
package org.dalririx.search.presentation.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import analytics.AppDestination
import app.aldaren.CourseItem
import app.course.handlers.AdCallbackAdapter
import app.course.mapping.CommonUtils
import app.courses.directory.CourseDirectoryEmptyState
import app.courses.search.CourseSearchViewModel
import app.profile2.StateObserver
import app.search.ui.SearchBarTouchListener
import app.tracking4.AnalyticsTracker
import status.SearchStatusObserver
import kotlin.collections.distinct
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.search.R

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: AdCallbackAdapter

    /**
     * Builds the deferred work the watcher posts for a given text. It first sends the listener the
     * categories the view model matches for that text, or an empty list when there is no view
     * model. It then passes the text to the view model.
     */
    private val textChangeInvoker: (String) -> Runnable = { text ->
        Runnable {
            listener?.onCategoriesChanged(viewModel?.getCategoriesTypeCourseItem(text = text).orEmpty())
            viewModel?.onSearchTextChanged(text)
        }
    }


    private val textWatcher = object : TextWatcher {
        // Holds the last posted runnable so the next keystroke can cancel it, so only text left
        // unchanged for 300 ms reaches textChangeInvoker.
        private var pendingTextChange: Runnable? = null

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
            // no-op
        }


        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // Cancels the pending update and posts a fresh one 300 ms out. For example, typing
            // "ab" quickly cancels the "a" run, and only "ab" is delivered. handler is the view's
            // handler and is null while the bar is detached, in which case nothing is posted or
            // removed.
            pendingTextChange?.let { handler?.removeCallbacks(it) }
            pendingTextChange = textChangeInvoker(s.toString()).also { handler?.postDelayed(it, 300L) }
        }


        override fun afterTextChanged(s: Editable?) {
            // no-op
        }
    }
    /**
     * Set through bind and null until then.
     */
    var viewModel: CourseSearchViewModel? = null


    private val observer =
        StateObserver(this, 3)


    private val errorObserver = SearchStatusObserver(this, 3)

    /**
     * Read by bind to set areLeftIconsVisible. It stays true unless the styled attribute says
     * otherwise.
     */
    private var searchEnabled: Boolean = true


    init {
        // The layout is inflated without attaching and then added explicitly, so its root becomes
        // the bar's child.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.view_search_bar, this, false)
        addView(view)

        // Each required child is looked up by id. A missing one fails construction with the
        // resource name in the message.
        val editTextSearch = CommonUtils.findChildViewById<EditText>(view, R.id.editTextSearch)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.editTextSearch)
            )
        val imageButtonReset = CommonUtils.findChildViewById<ImageButton>(view, R.id.imageButtonReset)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageButtonReset)
            )
        val imageViewFilter = CommonUtils.findChildViewById<ImageView>(view, R.id.imageViewFilter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageViewFilter)
            )

        binding = AdCallbackAdapter(
            editTextSearch,
            imageButtonReset,
            imageViewFilter
        )

        // Styled attributes are read only when the bar is built with an attribute set.
        // defaultIndex (0) is passed as both default style attribute and default style resource,
        // so no theme default applies. Index 0 is read as a boolean that defaults to true.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.SearchBar,
                defaultIndex,
                defaultIndex
            )
            try {
                val searchEnabled = typedArray.getBoolean(
                    0,
                    true
                )
                setupSearchBar(searchEnabled)
            } finally {
                // recycle runs in finally so the TypedArray is returned even if reading throws.
                typedArray.recycle()
            }
        }

        binding.imageButtonReset.setOnClickListener {
            viewModel?.onSearchCleared()
        }
        binding.editTextSearch.setOnTouchListener(SearchBarTouchListener(searchBar = this))
        binding.editTextSearch.addTextChangedListener(textWatcher)
        binding.imageViewFilter.setOnClickListener {
            // Each tap flips the selected state and reports onFilterOpened, both when opening and
            // when closing.
            binding.imageViewFilter.isSelected = !binding.imageViewFilter.isSelected
            listener?.onFilterOpened()
        }
    }

    private fun setupSearchBar(searchEnabled: Boolean) {
        this.searchEnabled = searchEnabled
    }

    fun updateCategories(categories: List<Category>) {
        // Returns at once without a view model. Inside the block, tracker, searchState and
        // loadSearchResults belong to the view model.
        with(viewModel ?: return) {
            val categoryIds = categories.mapNotNull { it.id }
            // -1 is tracked when no category id is present
            val trackedIds = if (categoryIds.distinct().isEmpty()) listOf(-1) else categoryIds.distinct()
            tracker.eventTracker.logEvent(
                AppDestination,
                "appCourseListingViewed",
                "category_id" to AnalyticsTracker.formatIds(trackedIds),
                "INCLUDE_CAMPAIGN_ID" to null,
            )
            if (categoryIds.isNotEmpty()) {
                tracker.eventTracker.logAction(AppDestination, "SearchByCategory")
            }

            // The selected ids keep duplicates, e.g. [4, 4]. Category filters are flattened, with
            // a null filter counting as none, and searchType is reset before the reload. A null
            // current state is written back as null.
            searchState.setValue(
                searchState.value?.copy(
                    categoriesIdsSelected = categories.mapNotNull { it.id },
                    categoryFilter = categories.flatMap { it.filter ?: emptyList() },
                    searchType = emptySet(),
                )
            )
            loadSearchResults()
        }
    }

    /**
     * Resets searchType, shows or hides the clear button, and reloads the results.
     */
    fun setCampaignFilter(isClearTextEnabled: Boolean) {
        viewModel?.searchState?.setValue(
            viewModel?.searchState?.value?.copy(
                searchType = emptySet(),
                isClearButtonVisible = isClearTextEnabled
            )
        )
        viewModel?.loadSearchResults()
    }

    fun bind(
        viewModel: CourseSearchViewModel?,
        viewLifecycleOwner: LifecycleOwner?,
    ) {
        this.viewModel = viewModel

        // State is observed only when both the owner and the view model are present; status needs
        // only the owner.
        if (viewLifecycleOwner != null && viewModel != null) {
            viewModel.searchStateExposed?.observe(
                viewLifecycleOwner,
                observer
            )
        }

        if (viewLifecycleOwner != null) {
            viewModel?.searchStatusExposed?.observe(
                viewLifecycleOwner,
                errorObserver
            )
        }
        // Copies searchEnabled into the state as areLeftIconsVisible on every bind.
        viewModel?.searchState?.setValue(
            viewModel.searchState.value?.copy(
                areLeftIconsVisible = searchEnabled
            )
        )
    }

    fun getSearchText(): String? = binding.editTextSearch.text?.toString()

    fun setIsFocused(isFocused: Boolean) {
        viewModel?.setPlusOnly(isFocused)
    }

    /**
     * The JVM setter is renamed so it does not clash with the explicit setListener function below.
     */
    @set:JvmName("setListenerValue")
    var listener: SearchBarListener? = null

    fun setListener(listener: SearchBarListener?) {
        this.listener = listener
    }

    /** Binds the bar to its view model, under the name the discover screen calls it by. */
    fun initialize(viewModel: CourseSearchViewModel?, viewLifecycleOwner: LifecycleOwner?) = bind(viewModel, viewLifecycleOwner)

    /**
     * Notifies the view model directly and then sets the text. setText also triggers the watcher,
     * so the view model receives the text again after 300 ms together with a category update. The
     * cursor moves to the end.
     */
    fun setSearchText(searchText: String) {
        viewModel?.onSearchTextChanged(searchText)
        binding.editTextSearch.setText(searchText)
        binding.editTextSearch.setSelection(binding.editTextSearch.text.length)
    }

    /**
     * Detaches the watcher around setText so no delayed update or category callback fires. The
     * cursor moves to the end.
     */
    fun setSearchTextQuietly(searchText: String) {
        binding.editTextSearch.removeTextChangedListener(textWatcher)
        binding.editTextSearch.setText(searchText)
        binding.editTextSearch.setSelection(binding.editTextSearch.text.length)
        binding.editTextSearch.addTextChangedListener(textWatcher)
    }

    interface SearchBarListener {
        fun onSearchFocused()
        fun onSearchUnfocused()
        fun onSearchSubmitted()
        fun onSearchCleared()
        fun onFilterOpened()
        fun onFilterClosed()
        fun onCategoriesChanged(categories: List<CourseItem>)
        fun onCategoriesSelected(categories: List<CourseItem>)

        /** The typed query changed; an emptied query clears the search. */
        fun onQueryChanged(query: String) {
            if (query.isEmpty()) onSearchCleared()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}

/* The merged binding holds the bar's three views as it was built with them: text, reset, filter. */
private val AdCallbackAdapter.editTextSearch: EditText get() = callback as EditText
private val AdCallbackAdapter.imageButtonReset: ImageButton get() = adData as ImageButton
private val AdCallbackAdapter.imageViewFilter: ImageView get() = interstitialAd as ImageView
