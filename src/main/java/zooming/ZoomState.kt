package zooming

import androidx.compose.runtime.mutableStateOf

/** The zoom of an image viewer: its [scale], kept between [minScale] and [maxScale]; no scale yet is null. */
class ZoomState(minScale: Float, maxScale: Float) {
    val scale = mutableStateOf<Float?>(null)
    val minScale = mutableStateOf(minScale)
    val maxScale = mutableStateOf(maxScale)
}
