package projects.list

import app.content3.Result
import ra.o_2
import ua.e_2
import ua.i_2

/**
 * Returns its input unchanged, and ignores every Result it is given.
 */
class ResultPassThrough : i_2<o_2<*>, o_2<*>>,
    e_2<Result<*>> {

    override fun apply(it: o_2<*>): o_2<*> = it

    override fun b(it: Result<*>) {
    }

    companion object {
        @JvmField
        val INSTANCE = ResultPassThrough()

        @JvmField
        val ALTERNATE_INSTANCE = ResultPassThrough()
    }
}
