package app.di14

import app.course.mapper3.WorkManagerWorkerIds
import app.work.WorkerIdsStore

val ProvideSessionRepository =
    {
            scope: xu.a_2, it: uu.a_2 ->
        WorkManagerWorkerIds(scope.a(null, WorkerIdsStore::class, null))
    }
