package app.url

/**
 * Where the image proxy is served; [ImageUrlResolver] puts each resolved image URL under [host].
 */
data class ImageProxyConfig(val host: String)
