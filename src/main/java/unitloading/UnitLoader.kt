package unitloading

import io.reactivex.rxjava3.core.Single

/** Loads a course's unit from [repository]. */
class UnitLoader(val repository: Repository) {
    fun interface Repository {
        fun load(courseId: Int, unitId: Int): Single<*>
    }
}
