/*
 * Answers fromList with a CategoryRealm query through rxQueryAll, whose query block is a
 * DispatchLambda built from the given list.
 */
package app.persistence.sync

import app.support.rxQueryAll
import app.text.util.DispatchLambda
import data.ListMapper
import io.reactivex.rxjava3.core.Single
import org.dalririx.persistence.persistence.entities.CategoryRealm

class CategoryStore : ListMapper<CategoryRealm> {
    override fun fromList(categoryList: MutableList<CategoryRealm>?): Single<*> {
        return CategoryRealm().rxQueryAll(DispatchLambda(categoryList, 20))
    }
}
