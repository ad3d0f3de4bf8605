/*
 * Builds lambdas in the raw shape that Compose and Koin invoke. The two UI lambdas take a Composer
 * and a changed-flags Int, and each runs a composable by casting it to a function that takes those
 * two values as extra parameters. The Koin lambda ignores its parameters and returns the captured
 * context as the Application.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
        // The composable is called directly with the snackbar message and a changed value of 0.
        val text: @Composable (String) -> Unit = { Text(it) }
        (text as (String, Composer, Int) -> Unit)(source.message, composer, 0)
    }
}

/**
 * The cast throws ClassCastException when the given context is not an Application.
 */
internal fun applicationDefinition(context: Context): Scope.(ParametersHolder) -> Application = {
    context as Application
}

internal fun modifierContentRestart(modifier: Modifier): (Composer, Int) -> Unit = { composer, _ ->
    val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }
    (spacer as (Modifier, Composer, Int) -> Unit)(modifier, composer, updateChangedFlags(49))
}
