/*
 * View state holding a single float alpha for the toolbar background.
 */
package app.plus

data class ToolbarViewState(val noRoundedCornersBackgroundAlpha: Float)
