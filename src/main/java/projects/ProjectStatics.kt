package projects

import app.project.fullscreen.ProjectFullScreen

val initialStateFactory: (ProjectFullScreen, String) -> ProjectFullScreen = ImageStateFactory

/** The project viewer's shared helpers, under the name the image cards call them by. */
object ProjectStatics {
    /** The full-screen state opened at a given image: [projects.initialStateFactory]. */
    val initialStateFactory: (ProjectFullScreen, String) -> ProjectFullScreen get() = projects.initialStateFactory
}

private object ImageStateFactory : ((ProjectFullScreen, String) -> ProjectFullScreen) {
    override fun invoke(projectFullScreen: ProjectFullScreen, imageUrl: String): ProjectFullScreen {
        // If several images share the URL, the first match wins. indexOfFirst gives -1 when
        // nothing matches.
        val activeIndex =
            projectFullScreen.projectFullScreenImages.indexOfFirst { it.url == imageUrl }

        // This returns a copy where only the active index changes and every other field is carried
        // over.
        if (activeIndex != -1) {
            return ProjectFullScreen(
                projectFullScreen.title,
                projectFullScreen.userName,
                projectFullScreen.userAvatarUrl,
                activeIndex,
                projectFullScreen.projectFullScreenImages
            )
        }

        // Throws IllegalArgumentException when the URL is not among the images.
        throw IllegalArgumentException("The imagePath provided like initial active position is not valid")
    }
}
