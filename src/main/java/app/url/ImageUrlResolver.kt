package app.url
import app.cache.di.BackendHost

/**
 * Turns an image path or URL from the backend into a loadable URL of the wanted size, served
 * through the image proxy of [config]. An empty path gives an empty URL, so a placeholder shows.
 */
class ImageUrlResolver(
    private val config: ImageProxyConfig = ImageProxyConfig(host = BackendHost.of("https://imgproxy.example/")),
    pathParser: UrlPathParser = UrlPathParser(),
) {

    enum class ImageSize(val width: Int) { LOWEST(120), SMALL(240), MEDIUM(480), HIGH(960) }

    enum class Size(val imageSize: ImageSize) { LOWEST(ImageSize.LOWEST), MEDIUM(ImageSize.MEDIUM) }

    enum class Quality(val imageSize: ImageSize) { HIGH(ImageSize.HIGH) }

    /** The callers name the two arguments in several ways; each pair means the same. */
    fun resolve(
        imageUrl: String? = null,
        imageSize: ImageSize? = null,
        input: String? = null,
        style: ImageSize? = null,
        requestedSize: ImageSize? = null,
    ): String = buildImgproxyUrl(imageUrl ?: input, imageSize ?: style ?: requestedSize)

    fun resolve(imageUrl: String?, size: Size): String = buildImgproxyUrl(imageUrl, size.imageSize)

    fun resolve(imageUrl: String?, quality: Quality): String = buildImgproxyUrl(imageUrl, quality.imageSize)

    fun build(imageUrl: String?, quality: Quality): String = buildImgproxyUrl(imageUrl, quality.imageSize)

    fun getImageUrl(path: String?, size: ImageSize): String = buildImgproxyUrl(path, size)

    fun getUserImageUrl(path: String?, size: ImageSize): String = buildImgproxyUrl(path, size)

    fun getUrl(path: String?, size: Size): String = buildImgproxyUrl(path, size.imageSize)

    fun buildUrl(path: String?, size: ImageSize): String = buildImgproxyUrl(path, size)

    fun resolveUrl(path: String?, size: ImageSize): String = buildImgproxyUrl(path, size)

    fun await(path: String?, size: ImageSize): String = buildImgproxyUrl(path, size)

    /** An image of the proxy at the width of [size], or at its original size when [size] is null. */
    fun buildImgproxyUrl(url: String?, size: ImageSize?): String {
        if (url.isNullOrEmpty()) return ""
        val publicId = UrlPathParser.extractPath(url).ifEmpty { url }
        return ImgProxyUrl(endpoint = config.host, publicId = publicId, width = size?.width).buildUrl()
    }

    /** A versioned path ("v12/logo.png") served by the proxy as it is. */
    fun buildVersionedUrl(url: String): String = config.host + url.trimStart('/')

    /** The same versioned path, under the name the alert rows use. */
    fun getVersionedUrl(url: String): String = buildVersionedUrl(url)

    /** An image of the proxy at [width] pixels wide; an empty URL stays empty. */
    fun getResizedUrl(url: String, width: Int): String {
        if (url.isEmpty()) return ""
        val publicId = UrlPathParser.extractPath(url).ifEmpty { url }
        return ImgProxyUrl(endpoint = config.host, publicId = publicId, width = width).buildUrl()
    }
}
