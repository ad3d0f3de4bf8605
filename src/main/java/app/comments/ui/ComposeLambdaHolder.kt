package app.comments.ui

import androidx.compose.runtime.Composer

/**
 * A composable content of the comment rows, kept as the function the compiler makes of it: it takes its
 * argument, the composer and the changed flags.
 */
class ComposeLambdaHolder(val content: (Any?, Composer, Int) -> Unit)
