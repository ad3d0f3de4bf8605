package app.domain.model

/**
 * Platform a subscription was bought on.
 */
enum class OriginPlatform {
    ANDROID,
    IOS,
    WEB
}
