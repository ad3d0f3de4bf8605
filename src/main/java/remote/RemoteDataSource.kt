package remote

import io.reactivex.rxjava3.core.Single
import model.TermItem

/**
 * fetchByName and fetchByNameFlag take identical parameters, so callers must choose by name, not
 * by overload.
 */
interface RemoteDataSource {
    fun fetchByNameFlag(borderRadius: Int, text: String, isPremium: Boolean): Single<*>
    fun fetchByPair(first: Int, second: Int): Single<*>
    fun fetchPage(page: Int, limit: Int, query: String): Single<*>
    fun fetchById(itemId: Int, flags: Int): Single<*>
    fun fetchList(flags: Int): Single<List<TermItem>>
    fun fetchByName(borderRadius: Int, text: String, isPremium: Boolean): Single<*>
    fun fetchFiltered(keyId: Int, url: String): Single<*>
    fun fetchOne(id: Int): Single<*>
    fun fetchByKey(name: String, flag: Boolean): Single<*>
}
