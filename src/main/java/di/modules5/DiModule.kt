package di.modules5

import F4.StringUtils
import app.viewmodel5.StateViewModel

/**
 * Koin module declaring a factory for [StateViewModel].
 */
public val module: tu.a_2 = Cg.g_2.k {
    // The Factory kind means every request builds a new StateViewModel, with no shared instance.
    val instanceFactory = StringUtils.createInstanceFactory(
        pu.a_2(wu.c_2.f, StateViewModel::class, null, { StateViewModel() }, pu.c_2.Factory, emptyList()),
        this
    )
    pu.d_2(this, instanceFactory)
}
