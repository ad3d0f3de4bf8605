package app.projects.paging

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.remote3.SearchRepository
import apierror.ErrorMapper

/**
 * A page of params defaults to 12 items. endCursor has no default, so every request must pass one.
 */
class ProjectsPager(
  private val projectsRepository: SearchRepository,
  private val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: SearchRepository get() = projectsRepository

  /**
   * Params
   *
   * User id, page size and end cursor for fetching more items
   */
  data class Params(
      val userId: Int,
      val firstItems: Int = 12,
      val endCursor: String
  ) {
      /** The page size, under the name the projects list reads. */
      val pageSize: Int get() = firstItems
  }

  /** The params, under the name the profile's projects list builds them by. */
  typealias PagingParams = Params
}
