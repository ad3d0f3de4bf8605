/*
 * Serves CourseRealm records to the ProjectRepository interface as Rx streams, with each read,
 * save, delete and search wrapping a Realm query helper. saveAll hands the writing to
 * CourseListSaveAction. findAll builds one Realm query from two kinds of criteria, exact-match
 * filters and groups of substring searches, joined by and().
 */
package app.persistence.sync

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable
import projects3.ProjectMenuBinding
import app.callbacks.DispatchingCallback
import app.deeplink.ResultMapper
import app.subscribers.RealmSubscriber
import app.support.observeChanges
import app.support.observeFlagged
import app.support.observeRealm
import app.support.rxQueryAll
import app.ui.actions.CallbackDispatcher
import data.ProjectRepository
import io.realm.Case
import io.reactivex.rxjava3.functions.Function
import org.dalririx.persistence.persistence.entities.CourseRealm

/**
 * Needed for the unchecked Function cast in getById.
 */
@Suppress("UNCHECKED_CAST")
class CourseStore : ProjectRepository<CourseRealm> {
    /**
     * Queries CourseRealm with a DispatchingCallback over the ids, then maps the result with a
     * ProjectMenuBinding that holds this store and the same ids.
     */
    override fun buildRequest(ids: List<String>): Single<*> {
        return CourseRealm().rxQueryAll(
            DispatchingCallback(ids, 22)
        ).map(ProjectMenuBinding(this, 8, ids))
    }

    override fun deleteAll(): Completable {
        // fromCallable runs the RealmSubscriber each time the Completable is subscribed, not when
        // deleteAll is called.
        return Completable.fromCallable(RealmSubscriber(CourseRealm(), 2))
    }

    /**
     * If the lookup fails, onErrorResumeNext hands the error to a ResultMapper built from this
     * store and the id, and its Single replaces the failed one.
     */
    override fun getById(id: String) =
        CourseRealm().observeChanges(CallbackDispatcher(id, 17)).onErrorResumeNext(
            ResultMapper(this, 5, id) as Function<Throwable, Single<CourseRealm>>
        )

    override fun getAll(): Single<List<CourseRealm>> {
        return CourseRealm().observeRealm()
    }

    override fun saveAll(objectList: List<CourseRealm>): Single<List<CourseRealm>> {
        return Single.create(CourseListSaveAction(objectList))
    }

    override fun convert(item: CourseRealm, flag: Boolean): Single<*> {
        return item.observeFlagged(flag)
    }

    // Equality filters from the map are grouped together; each criteria map of the list
    // becomes its own group of case-insensitive "contains" conditions.
    override fun findAll(list: List<Map<String, String>>, map: Map<String, *>): Single<List<CourseRealm>> {
        return CourseRealm().rxQueryAll {
            // With an empty map no filter group is opened and no and() is added, so the query
            // holds only the list criteria, or no conditions at all.
            if (!map.isEmpty()) {
                beginGroup()
                val queryParams = queryParamsWithStringSubstring(map)
                // Conditions with no operator between them are combined with AND by Realm, so
                // every key in the group must match.
                for ((key, value) in queryParams) {
                    // Values of any other type, such as Long or Double, add no condition for their
                    // key.
                    if (value is Boolean) {
                        equalTo(key, value)
                    } else if (value is Int) {
                        equalTo(key, value)
                    } else if (value is String) {
                        equalTo(key, value, Case.SENSITIVE)
                    } else if (value is List<*>) {
                        // For key "level" with [1, 2] the group reads (level == 1 OR level == 2);
                        // nulls and other types are skipped, and single-value lists never reach
                        // here because they were unwrapped.
                        beginGroup()
                        // Matching elements are joined by or(), so the group matches any of
                        // them.
                        var elementAdded = false
                        // The flag puts or() only between conditions, never before the first one.
                        for (v in value) {
                            if (v is Boolean) {
                                if (elementAdded) or()
                                equalTo(key, v)
                                elementAdded = true
                            } else if (v is Int) {
                                if (elementAdded) or()
                                equalTo(key, v)
                                elementAdded = true
                            } else if (v is String) {
                                if (elementAdded) or()
                                equalTo(key, v, Case.SENSITIVE)
                                elementAdded = true
                            }
                        }
                        endGroup()
                    }
                }
                endGroup()
            }
            if (list.isNotEmpty()) {
                // Joins the filter group to the first criteria group, and only when that filter
                // group was opened.
                if (!map.isEmpty()) and()
                // For [{title: "kot", author: "kot"}, {level: "b"}] the query becomes (title
                // contains kot OR author contains kot) AND (level contains b), ignoring case.
                list.forEachIndexed { index, criteria: Map<String, String> ->
                    beginGroup()
                    var criterionAdded = false
                    for ((key, value) in criteria) {
                        if (criterionAdded) or()
                        contains(key, value, Case.INSENSITIVE)
                        criterionAdded = true
                    }
                    endGroup()
                    // No and() follows the last group, so the chain never ends on an operator.
                    if (index < list.size - 1) and()
                }
            }
        }
    }

    // A list holding exactly one non-null value is replaced by that value.
    private fun queryParamsWithStringSubstring(params: Map<String, *>): HashMap<String, Any?> {
        // Builds a new map, so the caller's map is left unchanged.
        val result = HashMap<String, Any?>()
        for ((key, value) in params) {
            // ["a"] becomes "a", while [null], [] and ["a", "b"] stay lists.
            if (value is List<*> && value.size == 1 && value[0] != null) {
                result[key] = value[0]
                continue
            }
            result[key] = value
        }
        return result
    }
}
