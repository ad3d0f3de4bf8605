package Bq

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** Once the lesson's earlier download is removed, goes on with the lesson's download record that was read before. */
class ReturnLessonDownload(private val lessonDownload: app.content3.Result<*>) : Function<Any?, Single<app.content3.Result<*>>> {
    override fun apply(removed: Any?): Single<app.content3.Result<*>> = Single.just(lessonDownload)
}
