/*
 * An Rx consumer that ignores every download Result it receives.
 */
package app.lessons

import app.content3.Result
import io.reactivex.rxjava3.functions.Consumer

internal object LessonDownloadResultConsumer : Consumer<Result<*>> {
  override fun accept(it: Result<*>) = Unit
}
