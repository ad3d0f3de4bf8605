/*
 * Koin factory lambda that wraps the scope's WorkerIdsStore in a WorkManagerWorkerIds, taking no
 * qualifier or parameters.
 */
package app.di14

import app.course.mapper3.WorkManagerWorkerIds
import app.work.WorkerIdsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProvideSessionRepository =
    {
            scope: Scope, it: ParametersHolder ->
        WorkManagerWorkerIds(scope.get(WorkerIdsStore::class, null, null))
    }
