@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.course.item

import androidx.compose.foundation.layout.FlowLineMeasurePolicy
import androidx.compose.ui.layout.Placeable

/** The placeable's size along this policy's main axis. */
internal fun FlowLineMeasurePolicy.mainAxisSize(placeable: Placeable): Int = placeable.mainAxisSize()

/** The placeable's size along this policy's cross axis. */
internal fun FlowLineMeasurePolicy.crossAxisSize(placeable: Placeable): Int = placeable.crossAxisSize()
