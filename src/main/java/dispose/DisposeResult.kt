package dispose

import androidx.compose.runtime.DisposableEffectResult
import owner.EffectOwner

/** The result of a DisposableEffect: leaving the composition releases what [owner] holds. */
class DisposeResult(private val owner: EffectOwner) : DisposableEffectResult {
    override fun dispose() = owner.onDispose()
}
