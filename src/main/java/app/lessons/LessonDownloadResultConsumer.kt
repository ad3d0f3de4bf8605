package app.lessons

import app.content3.Result

/**
 * Every result passed to b is ignored and nothing is returned.
 */
internal object LessonDownloadResultConsumer : ua.e_2<Result<*>> {
  override fun b(it: Result<*>) = Unit
}
