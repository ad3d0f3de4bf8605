package remote

import Da.c_2
import model.TermItem
import ra.o_2

/**
 * fetchByName and fetchByNameFlag take identical parameters, so callers must choose by name, not
 * by overload.
 */
interface RemoteDataSource {
    fun fetchByNameFlag(borderRadius: Int, text: String, isPremium: Boolean): c_2
    fun fetchByPair(first: Int, second: Int): c_2
    fun fetchPage(page: Int, limit: Int, query: String): o_2<*>
    fun fetchById(itemId: Int, flags: Int): c_2
    fun fetchList(flags: Int): o_2<List<TermItem>>
    fun fetchByName(borderRadius: Int, text: String, isPremium: Boolean): c_2
    fun fetchFiltered(keyId: Int, url: String): o_2<*>
    fun fetchOne(id: Int): c_2
    fun fetchByKey(name: String, flag: Boolean): c_2
}
