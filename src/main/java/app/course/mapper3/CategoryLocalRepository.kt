/*
 * Implements CategoryLocalSource over a CategoryRealm list persister and a CategoryMapper; the
 * class body declares no members.
 */
package app.course.mapper3

import app.course.mapping2.CategoryMapper
import data.ListMapper
import org.dalririx.persistence.persistence.entities.CategoryRealm

class CategoryLocalRepository(private val persistence: ListMapper<CategoryRealm>, mapper: CategoryMapper) : CategoryLocalSource {

}
