/*
 * A single shared consumer of Result values whose accept does nothing with its input.
 */
package projects.list

import app.content3.Result
import io.reactivex.rxjava3.functions.Consumer

object ResultValidator : Consumer<Result<*>> {
    override fun accept(it: Result<*>) {
    }
}
