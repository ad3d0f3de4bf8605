package app.crypto.dispatch

import app.following.state.FollowersEmptyListViewState
import app.persistence.sync.LessonDownloadNotFoundException
import app.profile.labels.SocialUserFollowerEmptyRow
import follow.viewmodel.FollowersViewModel
import io.reactivex.rxjava3.core.Single
import projects.list.UserProjectsViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.dalririx.persistence.persistence.ext.DeleteFailedException

// kind selects which of the bundled callbacks this instance performs
class TypedDispatcher(private val target: Any, private val kind: Int) : Consumer<Any>, Function<Throwable, Single<Nothing>> {

    /**
     * Kind 7: the permalink of a user whose first followers page is empty, shown as the empty
     * followers row. followersLoaded must be set before; otherwise this throws.
     */
    override fun accept(value: Any) {
        // Kind 24: a further page of a course's projects is added to the projects tab.
        if (kind == 24) return (target as UserProjectsViewModel).appendProjects(value)
        val viewModel = target as FollowersViewModel
        val permalink = value as String
        viewModel.followers.setValue(
            FollowersEmptyListViewState(
                listOf(
                    SocialUserFollowerEmptyRow(
                        "@$permalink",
                        viewModel.followersLoaded ?: throw IllegalArgumentException("IsCurrentProfiler not initialized")
                    )
                )
            )
        )
    }

    /**
     * Kind 25: a lesson download that could not be found or deleted is reported as
     * LessonDownloadNotFoundException; other errors pass through unchanged.
     */
    override fun apply(error: Throwable): Single<Nothing> =
        Single.error(if (error is DeleteFailedException) LessonDownloadNotFoundException else error)
}
