package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable

/**
 * Three argument-free getters read numbers from the stored T, and store saves one T.
 */
interface PageStore<T> {
    fun getFirst(): Single<Int?>
    fun getSession(): Completable
    fun getSecond(): Single<List<Int>>
    fun store(p: T): Single<T>
    fun getLast(): Single<Int?>

    // The getters under the names the visited-course repository reads them by.

    /** How many courses were visited (getLast); 0 when none. */
    val visitedCount: Single<Int> get() = getLast().map { it ?: 0 }

    /** The category visited most (getFirst); 0 when unknown. */
    val selvoLiaIds: Single<Int> get() = getFirst().map { it ?: 0 }

    /** The ids of the courses visited last (getSecond). */
    val visitedCourseIds: Single<List<Int>> get() = getSecond()

    /** Clears the stored visits (getSession). */
    fun deleteSession(): Completable = getSession()
}
