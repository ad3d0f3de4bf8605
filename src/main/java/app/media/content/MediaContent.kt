package app.media.content

/** Media a list offers (videos, images, audio). */
sealed class MediaContent {
    /** One piece of media: its [title], where it is ([url]) and what kind it is ([medium]). */
    data class Item(val title: String, val url: String, val medium: String) : MediaContent()
}
