/*
 * Bundles two callbacks behind one Function2, picked by which public constructor is used; the
 * private mode field then decides how invoke casts its arguments and target.
 */
package app.search.ui

import app.filter.SearchFilterItem
import androidx.compose.runtime.saveable.SaverScope
import app.model.filter.FilterBase
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView

/**
 * Mode 0 applies filters on the view's model, mode 1 wraps a list saver
 * and checks that every saved item can be stored.
 */
class FiltersSaveLambda private constructor(private val mode: Int, private val target: Any) :
    Function2<Any?, Any?, Any?> {

    constructor(save: (SaverScope, Any?) -> List<Any?>) : this(1, save)

    constructor(view: SearchCategoriesAndCoursesView) : this(0, view)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                val filter = p1 as FilterBase
                val filters = p2 as List<SearchFilterItem>
                (target as SearchCategoriesAndCoursesView).viewModel?.applyFilters(filter, filters)
                // Returns Unit even when the view has no view model, in which case the filters are
                // silently dropped.
                Unit
            }
            else -> {
                val scope = p1 as SaverScope
                val list = (target as (SaverScope, Any?) -> List<Any?>).invoke(scope, p2)
                for (i in list.indices) {
                    val item = list[i]
                    // Null entries pass; any other entry the SaverScope rejects aborts the save
                    // with IllegalArgumentException.
                    if (item != null && !scope.canBeSaved(item)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
                // An empty list saves as null; otherwise a fresh ArrayList holding the same items
                // is returned.
                if (list.isNotEmpty()) ArrayList(list) else null
            }
        }
    }
}
