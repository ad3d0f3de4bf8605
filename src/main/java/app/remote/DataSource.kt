package app.remote

import Da.o_2

interface DataSource {
    /**
     * Items come back typed as Any, so callers must know the element types.
     */
    fun fetch(): o_2<List<Any>>
}
