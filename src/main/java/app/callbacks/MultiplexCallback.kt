package app.callbacks

import app.courses.search.SearchFiltersViewModel
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum

/**
 * Shared callback class: [kind] selects what it does with [target]. Kind 24 only holds a view
 * (the pager's text item), kind 16 combines the loaded categories with the user for the search
 * filters, and kind 14 picks the downloads the download queue starts from.
 */
class MultiplexCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function<List<LessonDownload>, Any?>, BiFunction<List<Category>, Any?, Any?> {

    /** Kind 14: of all stored downloads, those not completed yet, in their stored order. */
    override fun apply(value: List<LessonDownload>): Any? =
        value.filter { it.state != StateEnum.Completed }

    /** Kind 16: the categories become the search's category filters once the user has arrived too. */
    override fun apply(categories: List<Category>, user: Any?): Any? {
        (target as SearchFiltersViewModel).onCategoriesLoaded(categories)
        return Unit
    }
}
