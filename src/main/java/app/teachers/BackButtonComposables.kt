/*
 * Holds one shared composable lambda that draws the back-arrow icon, for callers to pass as
 * content.
 */
package app.teachers

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object BackButtonComposables {
    val backButtonContent: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.button_arrow), contentDescription = "Back button")
    }
}
