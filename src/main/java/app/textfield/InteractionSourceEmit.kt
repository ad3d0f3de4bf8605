package app.textfield

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Emits [interaction] without suspending when this source takes emissions; a read-only source drops it. */
internal fun InteractionSource.tryEmit(interaction: Interaction): Boolean =
    (this as? MutableInteractionSource)?.tryEmit(interaction) ?: false
