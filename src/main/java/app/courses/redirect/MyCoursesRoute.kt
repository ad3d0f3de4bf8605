package app.courses.redirect

import app.navigation.AppNavigator
import app.serialization.SerializerHelpers.createTransformedStore

class MyCoursesRoute : DeepLinkRoute {

    /**
     * Anchored, so the uri must start with this prefix, not just contain it.
     */
    override fun matches(uri: String): Boolean =
        "^exampleapp://mycourses".toRegex().containsMatchIn(uri)

    override fun createRoute(uri: String, navigator: AppNavigator) =
        createTransformedStore { navigator.openMyCourses() }
}
