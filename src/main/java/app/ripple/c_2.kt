package app.ripple

import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer

object c_2 : r_2 {
    override fun a(composer: Composer): Color {
        composer.startReplaceableGroup(2042140174)
        val color = Color.Black
        color.luminance()
        composer.endReplaceableGroup()
        return color
    }

    override fun b(composer: Composer): g_2 {
        composer.startReplaceableGroup(-1629816343)
        // Values of luminance above 0.5 pick s_2.b; everything else picks s_2.c.
        val alpha = if (Color.Black.luminance() > 0.5) s_2.b else s_2.c
        composer.endReplaceableGroup()
        return alpha
    }
}
