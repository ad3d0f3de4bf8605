/*
 * Shared consumer that accepts a Result of any type and ignores it.
 */
package app.courses.downloads

import app.content3.Result
import io.reactivex.rxjava3.functions.Consumer

object ResultConsumer : Consumer<Result<*>> {
    override fun accept(result: Result<*>) {}
}
