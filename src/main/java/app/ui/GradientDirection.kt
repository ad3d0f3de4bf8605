package app.ui

/** Which way a text gradient runs. */
enum class GradientDirection {
    FROM_START_TO_END,
    FROM_TOP_TO_BOTTOM,
}

/** The gradient direction, under the name setGradientTextColors takes it by. */
typealias GradientOrientation = GradientDirection
