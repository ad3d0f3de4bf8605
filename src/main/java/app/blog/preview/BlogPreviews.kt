/*
 * Defines the colors, typography and color scheme used for blog previews. blogPreview wraps any
 * composable content in a MaterialTheme built from these values. cardStyle sets only bodyLarge,
 * using a font family with four weights. buttonColors sets only primary, secondary and tertiary,
 * so the other Material3 color slots keep their light defaults.
 */
package app.blog.preview

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object BlogPreviews {
    val surfaceColor = Color(4293930240)
    private val backgroundColor = Color(4278242779)
    val outlineColor = Color(4293012225)
    val whiteColor = Color(4294967295)
    val errorColor = Color(4294111986)
    val onSurfaceColor = Color(4281348144)
    val dividerColor = Color(4284506208)
    val cardStyle = run {
        val bodyWeight = FontWeight.Normal
        // Raw font resource ids, one per weight
        val fontFamily = FontFamily(
            Font(2131296258, bodyWeight),
            Font(2131296259, FontWeight.SemiBold),
            Font(2131296257, FontWeight.Medium),
            Font(2131296256, FontWeight.Bold)
        )
        // Every Typography style other than bodyLarge keeps its Material3 default.
        Typography(
            bodyLarge = TextStyle(
                fontFamily = fontFamily,
                fontWeight = bodyWeight,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                letterSpacing = 0.5.sp
            )
        )
    }
    val buttonColors =
        lightColorScheme(
            primary = surfaceColor,
            secondary = backgroundColor,
            tertiary = outlineColor
        )

    @Composable
    fun blogPreview(
        state: @Composable () -> Unit
    ) {
        // The state lambda is passed as the theme content, so whatever it draws renders under
        // these colors and this typography.
        MaterialTheme(
            colorScheme = buttonColors,
            typography = cardStyle,
            content = state
        )
    }
}
