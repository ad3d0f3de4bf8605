package app.url

/**
 * Describes an ImgProxy request and composes it into a URL string.
 *
 * Example:
 *   val parts = ImgProxyUrl(
 *       endpoint = "https://img.example/",
 *       publicId = "movie/poster_abc.webp",
 *       resizingType = "fill",
 *       width = 300,
 *       height = 450,
 *   )
 *   val url = parts.buildUrl()
 *   // → "https://img.example/unsafe/rs:fill/w:300/h:450/plain/src://movie/poster_abc.webp"
 */
data class ImgProxyUrl(
    val endpoint: String? = null,
    val publicId: String? = null,

    // Core sizing / resizing
    val size: String? = null, // size as "width:height"
    val resize: String? = null,
    val resizingType: String? = "fill",
    val width: Int? = null,
    val height: Int? = null,
    val resizingAlgorithm: String? = null,
    val minWidth: Int? = null,
    val minHeight: Int? = null,
    val zoom: Int? = null,
    val dpr: Float? = null,
    val enlarge: Boolean? = null,

    // Padding / extend
    val extend: String? = null,
    val extendAspectRatio: String? = null,

    // Crop / trim / padding
    val gravity: String? = null,
    val objectsPosition: String? = null,
    val crop: String? = null,
    val trim: String? = null,
    val padding: String? = null,

    // Processing
    val autoRotate: String? = null,
    val rotate: Int? = null,
    val background: String? = null,
    val blur: String? = null,
    val sharpen: String? = null,
    val pixelate: String? = null,
    val watermark: String? = null,
    val stripMetadata: String? = null,
    val keepCopyright: String? = null,
    val quality: Int? = null,
    val maxBytes: Int? = null,

    // Output
    val format: String? = null,
    val raw: Boolean? = null
)
{
    /**
     * Assemble the ImgProxy path segment from all provided option fields,
     * then return the full URL (endpoint + unsafe/ + path + /plain/src:// + publicId).
     */
    fun buildUrl(): String {
        // Segments follow the order of the checks below, not the order of the constructor
        // parameters. Null fields add no segment.
        val segments = mutableListOf<String>()

        // Resize mode
        resizingType?.let { segments.add("rs:$it") }
        resize?.let { segments.add("rs:$it") }

        // Geometry
        width?.let { segments.add("w:$it") }
        height?.let { segments.add("h:$it") }
        // size is added as its own segment and does not replace w or h.
        size?.let { segments.add("s:$it") }
        resizingAlgorithm?.let { segments.add("ra:$it") }
        minWidth?.let { segments.add("mw:$it") }
        minHeight?.let { segments.add("mh:$it") }

        // Zoom
        zoom?.let { segments.add("z:$it") }
        // Float.toString is used, so dpr 2f is written as "dpr:2.0".
        dpr?.let { segments.add("dpr:$it") }
        // Booleans are written as "true" or "false", not as 1 or 0.
        enlarge?.let { segments.add("el:$it") }

        // Extend / extend aspect ratio
        extend?.let { segments.add("ex:$it") }
        extendAspectRatio?.let { segments.add("exar:$it") }

        // Object positioning
        gravity?.let { segments.add("g:$it") }
        objectsPosition?.let { segments.add("op:$it") }

        // Crop / trim
        crop?.let { segments.add("c:$it") }
        trim?.let { segments.add("t:$it") }
        padding?.let { segments.add("pd:$it") }

        // Auto rotate / rotate
        autoRotate?.let { segments.add("ar:$it") }
        rotate?.let { segments.add("rot:$it") }

        // Background
        background?.let { segments.add("bg:$it") }

        // Blur / sharpen / pixelate
        blur?.let { segments.add("bl:$it") }
        sharpen?.let { segments.add("sh:$it") }
        pixelate?.let { segments.add("px:$it") }

        // Watermark
        watermark?.let { segments.add("wm:$it") }

        // Metadata
        stripMetadata?.let { segments.add("sm:$it") }
        keepCopyright?.let { segments.add("kc:$it") }

        // Quality / max bytes
        quality?.let { segments.add("q:$it") }
        maxBytes?.let { segments.add("mb:$it") }

        // Format
        format?.let { segments.add("f:$it") }
        raw?.let { segments.add("raw:$it") }

        // With the defaults plus width 300 and height 450 this gives "rs:fill/w:300/h:450". If
        // resizingType is set to null and no other field is set, path is empty and the URL
        // contains "unsafe//plain".
        val path = segments.joinToString("/")
        return buildString {
            append(endpoint)
            append("unsafe/")
            append(path)
            append("/plain/src://")
            append(publicId)
        }
    }
}
