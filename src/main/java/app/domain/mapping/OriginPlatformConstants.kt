package app.domain.mapping

import app.domain.model.OriginPlatform

/** The platforms a subscription can be bought on, as the backend names them. */
class OriginPlatformConstants {

    /** A name the app doesn't know is taken as the web, where every other platform's purchase is managed. */
    operator fun invoke(originPlatform: String?): OriginPlatform = when (originPlatform?.lowercase()) {
        ANDROID -> OriginPlatform.ANDROID
        IOS -> OriginPlatform.IOS
        else -> OriginPlatform.WEB
    }

    companion object {
        const val ANDROID = "android"
        const val IOS = "ios"
        const val WEB = "web"
    }
}
