package app.common

import android.app.Application
import android.content.Context
import P.Q0_2
import P.j0_2
import androidx.compose.runtime.Composer
import S.o_2
import S.x1_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Calls composer.x() instead of emitting when (changed and 0xb) == 2 and composer.t() holds.
 */
internal fun textContent(source: j0_2): (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && composer.t()) {
        composer.x()
    } else {
        // value is read but not used
        o_2.a
        Q0_2.b(source.a(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}

/**
 * The cast throws ClassCastException unless context is an Application.
 */
internal fun applicationDefinition(context: Context): Scope.(ParametersHolder) -> Application = {
    context as Application
}

internal fun modifierContentRestart(modifier: androidx.compose.ui.e_2): (Composer, Int) -> Unit = { composer, _ ->
    wh.b_2.f(modifier, composer, x1_2.b(49))
}
