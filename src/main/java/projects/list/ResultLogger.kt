/*
 * A single shared consumer of Result values; accept leaves each one untouched.
 */
package projects.list

import app.content3.Result
import io.reactivex.rxjava3.functions.Consumer

object ResultLogger : Consumer<Result<*>> {
    override fun accept(it: Result<*>) {
    }
}
