/*
 * Queries and mutations go through the Apollo client. Page reads use network-only fetches and turn
 * each list node into a CoursesListRow. Mutations map their payload to true only when it has no
 * error and carries a course list. Most operations wrap their outcome with asResult, so failures
 * arrive as Result.Failure rather than stream errors; fetchList and removeCourse are the
 * exceptions. The generic RemoteDataSource names near the end only forward to the named
 * operations.
 */
package wishlist.sync

import analytics3.EventStreamRegistry
import app.content3.Result
import app.courses5.AddCourseToCoursesListMutation
import app.courses5.CreateCoursesListMutation
import app.courses5.GetUserCoursesListsQuery
import app.courses5.GetWishlistsByUserIdIncludingCourseQuery
import app.courses5.RemoveCourseFromCoursesListMutation
import app.courses5.RemoveCoursesListMutation
import app.courses5.UpdateCoursesListMutation
import app.graphql.CoursesListArgument
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import courseslist.CoursesListRow
import domain.user.UserRepository
import io.reactivex.rxjava3.core.Single
import mapping.mapPagingData
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.Course
import remote.RemoteDataSource
import user.User2
import wishlist.WishList
import wishlist.WishListsPage

/**
 * The user's course lists (wishlists) over the backend's coursesLists operations. Every change that
 * succeeds is published on WISHLIST_CHANGES_CHANNEL, so the screens showing lists reload.
 */
class WishlistRepositoryImpl(
    private val apolloClient: ApolloClient,
    wishlistChanges: EventStreamRegistry,
    private val userRepository: UserRepository,
) : RemoteDataSource {

    /**
     * Built over the registry passed in; publishing through it moves each event onto the main
     * thread before the registry sees it.
     */
    val wishlistChangesDatasource = WishlistChangesDatasource(wishlistChanges)

    /**
     * A null or non-numeric userId becomes 0: "12" queries user 12, but "abc" queries user 0. The
     * cursor is passed on unchanged.
     */
    override fun getWishLists(userId: String?, endCursor: String): Single<Result<WishListsPage>> =
        fetchFiltered(userId?.toIntOrNull() ?: 0, endCursor)

    /** One page of the user's lists, as rows of the lists screen. */
    override fun fetchFiltered(userId: Int, endCursor: String): Single<Result<WishListsPage>> =
        apolloClient.mapSortedPagingData(FetchPolicy.NetworkOnly, GetUserCoursesListsQuery(userId, PAGE_SIZE, endCursor)) { response ->
            val lists = response.dataAssertNoErrors.coursesLists
            // A null connection or null edges give an empty page, and null nodes are dropped. A
            // missing pageInfo makes hasNextPage false, which ends paging.
            WishListsPage(
                lists?.edges.orEmpty().mapNotNull { it?.node?.toRow() },
                WishListsPage.PageInfo(lists?.pageInfo?.endCursor, lists?.pageInfo?.hasNextPage ?: false),
            )
        }.asResult()

    /** One page of the user's lists, each row flagged when it already holds the course. */
    override fun fetchPage(userId: Int, courseIdIncluded: Int, endCursor: String): Single<Result<WishListsPage>> =
        apolloClient.mapSortedPagingData(
            FetchPolicy.NetworkOnly,
            GetWishlistsByUserIdIncludingCourseQuery(userId, PAGE_SIZE, endCursor, courseIdIncluded),
        ) { response ->
            val lists = response.dataAssertNoErrors.coursesLists
            // Same shape as fetchFiltered, but the rows are built inline. showIncludedFlag comes
            // from node.courseIncluded, isEditable is always false, and isPublic reads isPublic
            // where toRow reads the public field.
            WishListsPage(
                lists?.edges.orEmpty().mapNotNull { edge ->
                    edge?.node?.let { node ->
                        val firstCourse = node.courses?.edges?.firstOrNull()?.node
                        // The row's image and colour come from the list's first course, so an
                        // empty list gets an empty image URL and a null colour. A non-numeric id
                        // gives listId 0.
                        CoursesListRow(
                            listId = node.id?.toIntOrNull() ?: 0,
                            imageUrl = firstCourse?.cover?.imgproxyUrl?.firstOrNull().orEmpty(),
                            imageColor = firstCourse?.coverColor,
                            listTitle = node.title.orEmpty(),
                            coursesCount = node.coursesCount ?: 0,
                            showIncludedFlag = node.courseIncluded ?: false,
                            isEditable = false,
                            isPublic = node.isPublic ?: false,
                        )
                    }
                },
                WishListsPage.PageInfo(lists?.pageInfo?.endCursor, lists?.pageInfo?.hasNextPage ?: false),
            )
        }.asResult()

    /** The list with [listId] among the signed-in user's lists (empty when it is not there), with its courses. */
    override fun fetchList(flags: Int): Single<List<WishList>> =
        @Suppress("UNCHECKED_CAST")
        (userRepository.getUserFlow() as Single<User2>).flatMap { user -> findList(user.id?.toIntOrNull() ?: 0, flags, "") }

    /**
     * Searches page by page, following endCursor, until the list with listId is found. With
     * PAGE_SIZE 10 and the list in 25th place, three network-only queries are chained by flatMap.
     */
    private fun findList(userId: Int, listId: Int, after: String): Single<List<WishList>> =
        apolloClient.mapSortedPagingData(FetchPolicy.NetworkOnly, GetUserCoursesListsQuery(userId, PAGE_SIZE, after)) {
            // A null coursesLists becomes an empty page with hasNextPage false, so the search ends
            // with an empty list instead of failing.
            it.dataAssertNoErrors.coursesLists ?: GetUserCoursesListsQuery.CoursesLists(GetUserCoursesListsQuery.PageInfo(null, null, false, false), null)
        }.flatMap { page ->
            val node = page.edges.orEmpty().mapNotNull { it?.node }.find { it.id?.toIntOrNull() == listId }
            when {
                // The result is a one-element list holding the found list's courses, with null
                // course nodes skipped.
                node != null -> Single.just(listOf(WishList(node.courses?.edges.orEmpty().mapNotNull { it?.node?.toCourse() })))
                // The search recurses only when the server reports a next page and gives a cursor;
                // otherwise the list is absent and an empty list is returned.
                page.pageInfo.hasNextPage && page.pageInfo.endCursor != null -> findList(userId, listId, page.pageInfo.endCursor)
                else -> Single.just(emptyList())
            }
        }

    /**
     * A null payload gives false, because its course list is then null too. The new list's id is
     * not read, so the change is published without SYNC_ID_KEY.
     */
    override fun createList(listName: String, isPublic: Boolean): Single<Result<Boolean>> =
        apolloClient.mapPagingData(
            CreateCoursesListMutation(CoursesListArgument(title = Optional.Present(listName), isPublic = Optional.Present(isPublic)))
        ) { it.data?.saveCoursesList.let { payload -> payload?.error == null && payload?.coursesList != null } }
            .doOnSuccess { if (it) publishChange(null) }
            .asResult()

    /**
     * Creates the list with courseId already in it, in one mutation. The published change again
     * carries no id.
     */
    override fun createListWithCourse(courseId: Int, listName: String, isPublic: Boolean): Single<Result<Boolean>> =
        apolloClient.mapPagingData(
            CreateCoursesListMutation(
                CoursesListArgument(
                    title = Optional.Present(listName),
                    isPublic = Optional.Present(isPublic),
                    courseId = Optional.Present(courseId),
                )
            )
        ) { it.data?.saveCoursesList.let { payload -> payload?.error == null && payload?.coursesList != null } }
            .doOnSuccess { if (it) publishChange(null) }
            .asResult()

    /**
     * Reads the same saveCoursesList payload as creation; the id in the argument is what makes the
     * call an update. The change is published with listId.
     */
    override fun updateList(listId: Int, listName: String, isPublic: Boolean): Single<Result<Boolean>> =
        apolloClient.mapPagingData(
            UpdateCoursesListMutation(
                CoursesListArgument(
                    id = Optional.Present(listId.toString()),
                    title = Optional.Present(listName),
                    isPublic = Optional.Present(isPublic),
                )
            )
        ) { it.data?.saveCoursesList.let { payload -> payload?.error == null && payload?.coursesList != null } }
            .doOnSuccess { if (it) publishChange(listId) }
            .asResult()

    /**
     * A deletion goes out through publishRemoved, the registry's second event kind, so listeners
     * can tell a removed list from an edited one.
     */
    override fun deleteList(listId: Int): Single<Result<Boolean>> =
        apolloClient.mapPagingData(RemoveCoursesListMutation(CoursesListArgument(id = Optional.Present(listId.toString())))) {
            // Reads destroyCoursesList; success still needs the payload to return a course list.
            it.data?.destroyCoursesList.let { payload -> payload?.error == null && payload?.coursesList != null }
        }
            .doOnSuccess { if (it) wishlistChangesDatasource.publishRemoved(WISHLIST_CHANGES_CHANNEL, mapOf(SYNC_ID_KEY to listId)) }
            .asResult()

    /**
     * The publish sits in doOnSuccess before asResult, so only a true outcome triggers it; a false
     * result or an error never does.
     */
    override fun addCourseToWishlist(listId: Int, courseId: Int): Single<Result<Boolean>> =
        apolloClient.mapPagingData(
            AddCourseToCoursesListMutation(
                CoursesListArgument(id = Optional.Present(listId.toString()), courseId = Optional.Present(courseId))
            )
        ) { it.data?.addCourseToCoursesList.let { payload -> payload?.error == null && payload?.coursesList != null } }
            .doOnSuccess { if (it) publishChange(listId) }
            .asResult()

    /** Whether the course left the list; a failed call arrives as an error of the stream. */
    override fun removeCourse(listId: Int, courseId: Int): Single<Boolean> =
        apolloClient.mapPagingData(
            RemoveCourseFromCoursesListMutation(
                CoursesListArgument(id = Optional.Present(listId.toString()), courseId = Optional.Present(courseId))
            )
        ) { it.data?.removeCourseFromCoursesList.let { payload -> payload?.error == null && payload?.coursesList != null } }
            .doOnSuccess { if (it) publishChange(listId) }

    // The generic names of the interface, each the operation whose parameters it takes.
    override fun fetchByKey(name: String, flag: Boolean) = createList(name, flag)
    /**
     * borderRadius is passed on as the course id, text as the list name and isPremium as isPublic.
     */
    override fun fetchByNameFlag(borderRadius: Int, text: String, isPremium: Boolean) =
        createListWithCourse(borderRadius, text, isPremium)
    /**
     * Here borderRadius is passed on as the id of the list to update.
     */
    override fun fetchByName(borderRadius: Int, text: String, isPremium: Boolean) = updateList(borderRadius, text, isPremium)
    override fun fetchOne(id: Int) = deleteList(id)
    /**
     * first is passed on as the list id and second as the course id.
     */
    override fun fetchByPair(first: Int, second: Int) = addCourseToWishlist(first, second)
    /**
     * flags is passed on as the course id. The caller gets a plain Single<Boolean>, so a failure
     * reaches it as a stream error.
     */
    override fun fetchById(itemId: Int, flags: Int) = removeCourse(itemId, flags)

    /**
     * A null listId publishes a null payload, which the datasource turns into an empty map.
     */
    private fun publishChange(listId: Int?) {
        wishlistChangesDatasource.publish(WISHLIST_CHANGES_CHANNEL, listId?.let { mapOf(SYNC_ID_KEY to it) })
    }

    /**
     * Rows built here come from the user's own lists, so they are editable and never show the
     * included flag.
     */
    private fun GetUserCoursesListsQuery.Node.toRow(): CoursesListRow {
        val firstCourse = courses?.edges?.firstOrNull()?.node
        return CoursesListRow(
            listId = id?.toIntOrNull() ?: 0,
            imageUrl = firstCourse?.cover?.imgproxyUrl?.firstOrNull().orEmpty(),
            imageColor = firstCourse?.coverColor,
            listTitle = title.orEmpty(),
            coursesCount = coursesCount ?: 0,
            showIncludedFlag = false,
            isEditable = true,
            isPublic = `public` ?: false,
        )
    }

    private fun GetUserCoursesListsQuery.CourseNode.toCourse() = Course(
        id = id?.toIntOrNull() ?: 0,
        title = title,
        cover = cover?.imgproxyUrl?.firstOrNull(),
        purchasedByUser = purchasedByUser,
        colorPlaceHolder = coverColor,
    )

    /**
     * onErrorReturn turns every error into Result.Failure, so subscribers never get onError. map
     * is typed Result<T> so that both branches share one type.
     */
    private fun <T : Any> Single<T>.asResult(): Single<Result<T>> =
        map<Result<T>> { Result.Success(it) }.onErrorReturn { Result.Failure(it) }

    companion object {
        const val WISHLIST_CHANGES_CHANNEL = "WISHLIST_CHANGES_CHANNEL"
        const val SYNC_ID_KEY = "SYNC_ID_KEY"
        /**
         * The page size of every list query; findList also searches in pages of this size.
         */
        private const val PAGE_SIZE = 10
    }
}
