/*
 * Takes a target id, an optional type and an optional reason, and completes with Unit.
 */
package remote2

import io.reactivex.rxjava3.core.Single

interface DataSource {
    fun load(targetId: Int, targetType: String?, reason: String?): Single<Unit>
}
