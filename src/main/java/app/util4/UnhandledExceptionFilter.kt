/*
 * Job under the given job that declines each child's failure, so each failing child handles its
 * own exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.util4

/** Always answers false to [kotlinx.coroutines.JobImpl.childCancelled]. */
internal class UnhandledExceptionFilter(callback: kotlinx.coroutines.Job) : kotlinx.coroutines.JobImpl(callback) {

  override fun childCancelled(thrown: Throwable): Boolean = false
}
