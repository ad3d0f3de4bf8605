package courses.search

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import courses.filters.FilterViewMapper

/**
 * Pairs the filter view mapper with an error mapper; public, unlike the internal holders.
 */
class SearchMapperHolder(val searchMapper: FilterViewMapper, val errorParser: ErrorMapper)
{
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()

    /** Maps a course type's enum name to the label shown: [searchMapper]. */
    val nameMapper: FilterViewMapper get() = searchMapper
}
