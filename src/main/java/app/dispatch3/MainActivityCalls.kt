package app.dispatch3

import android.view.View
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.presentation.MainActivity
import org.dalririx.search.presentation.views.SearchFragment
import org.koin.android.ext.android.inject
import snackbar.SnackBarManager

// The main screen's calls of this package's search branch, under the names it uses.

/** Searches [searchText] within [categories] on the search tab. */
internal fun SearchFragment.search(searchText: String, categories: List<Category>?) =
    performSearch(searchText, categories)

/** The app's one snackbar manager, looked up when first used. */
internal val MainActivity.deepLinkUseCaseLazy: Lazy<SnackBarManager> get() = inject<SnackBarManager>()

/**
 * A bar of [appText] (its id [textResId]) over [mainLayout] for [duration] ms, lifted by
 * [bottomPadding] above the bottom navigation.
 */
internal fun SnackBarManager.showErrorPending(
    textResId: Int,
    mainLayout: View?,
    appText: String,
    duration: Int,
    bottomPadding: Int,
) = show(textResId, mainLayout, appText, duration, bottomPadding = bottomPadding)
