/*
 * Declares remote calls that each return an RxJava Single, some Result-wrapped wishlist pages or
 * booleans, some a list of wishlists, several untyped. Only getWishlists has a body; implementers
 * supply every other member.
 */
package remote

import io.reactivex.rxjava3.core.Single
import app.content3.Result
import wishlist.WishListsPage
import wishlist.WishList as TermItem

interface RemoteDataSource {
    /**
     * Takes the same three parameters as fetchByName, and both results are untyped Singles.
     */
    fun fetchByNameFlag(borderRadius: Int, text: String, isPremium: Boolean): Single<*>
    fun fetchByPair(first: Int, second: Int): Single<*>
    fun fetchPage(userId: Int, courseIdIncluded: Int, endCursor: String): Single<Result<WishListsPage>>
    fun fetchById(itemId: Int, flags: Int): Single<*>
    fun fetchList(flags: Int): Single<List<TermItem>>
    fun fetchByName(borderRadius: Int, text: String, isPremium: Boolean): Single<*>
    fun fetchFiltered(userId: Int, endCursor: String): Single<Result<WishListsPage>>
    fun fetchOne(id: Int): Single<*>
    fun fetchByKey(name: String, flag: Boolean): Single<*>

    // The wishlist operations under the names the use cases' callers call them by.
    fun getWishLists(userId: String?, endCursor: String): Single<Result<WishListsPage>>
    /**
     * Passes listId unchanged as fetchList's flags argument and returns that Single as it is.
     */
    fun getWishlists(listId: Int): Single<List<TermItem>> = fetchList(listId)
    fun createList(listName: String, isPublic: Boolean): Single<Result<Boolean>>
    fun createListWithCourse(courseId: Int, listName: String, isPublic: Boolean): Single<Result<Boolean>>
    fun updateList(listId: Int, listName: String, isPublic: Boolean): Single<Result<Boolean>>
    fun deleteList(listId: Int): Single<Result<Boolean>>
    fun addCourseToWishlist(listId: Int, courseId: Int): Single<Result<Boolean>>
    /**
     * Unlike the other list operations, this emits a bare Boolean with no Result wrapper.
     */
    fun removeCourse(listId: Int, courseId: Int): Single<Boolean>
}
