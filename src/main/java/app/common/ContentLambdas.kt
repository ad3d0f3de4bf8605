@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import android.app.Application
import android.content.Context
import P.Q0_2
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Calls composer.skipToGroupEnd() instead of emitting when (changed and 0xb) == 2 and composer.skipping holds.
 */
internal fun textContent(source: SnackbarData): (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        Q0_2.b(source.message, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}

/**
 * The cast throws ClassCastException unless context is an Application.
 */
internal fun applicationDefinition(context: Context): Scope.(ParametersHolder) -> Application = {
    context as Application
}

internal fun modifierContentRestart(modifier: Modifier): (Composer, Int) -> Unit = { composer, _ ->
    wh.b_2.f(modifier, composer, updateChangedFlags(49))
}
