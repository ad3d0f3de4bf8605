package app.course.mapper3

import app.course.mapping2.CategoryMapper
import data.CategoryLocal
import org.dalririx.persistence.persistence.entities.CategoryRealm

/**
 * Holds the persistence and mapper without overriding any member.
 */
class CategoryLocalRepository(private val persistence: CategoryLocal<CategoryRealm>, mapper: CategoryMapper) : CategoryLocalSource {

}
