package app.search.ui

import androidx.compose.runtime.Composable
import app.courses.filter.CourseFilters
import org.dalririx.search.presentation.views.CourseDirectoryFragment

/**
 * Компонент контента экрана каталога курсов.
 * Содержит фильтры.
 */
@Composable
fun CourseDirectoryContent(
    fragment: CourseDirectoryFragment
) {
    // Filters are driven by the fragment's resultsViewModel, not a view model of their own.
    CourseFilters(fragment.resultsViewModel)
}
