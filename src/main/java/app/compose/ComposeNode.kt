@file:OptIn(androidx.compose.ui.tooling.data.UiToolingDataApi::class)

package app.compose

/** A node of the composition tree that the layout preview walks (its name and children). */
typealias ComposeNode = androidx.compose.ui.tooling.data.Group
