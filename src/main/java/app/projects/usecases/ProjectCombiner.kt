/*
 * Combines the signed-in user's id with a loaded project, copying every field and deriving two
 * flags.
 */
package app.projects.usecases

import comments.model.Project
import io.reactivex.rxjava3.functions.BiFunction

object ProjectCombiner : BiFunction<String, Project, Project> {
    /**
     * A non-empty id marks a signed-in user. An id equal to the owner's id marks ownership.
     * ProjectDetailUseCase passes "" without a token, so both flags are false then.
     */
    override fun apply(t1: String, t2: Project): Project =
            Project(t2.id,
                    t2.name,
                    t2.url,
                    t2.public,
                    t2.sharedVisibility,
                    t2.featured,
                    t2.coverUrl,
                    t2.createdAt,
                    t2.madeAt,
                    t2.user,
                    t2.course,
                    t2.votesCount,
                    t2.votedByUser,
                    t2.publishedCommentsCount,
                    t2.contentItems,
                    t2.latestComments,
                    t1.isNotEmpty(),
                    t1 == t2.user?.id, t2.courseId,
                    t2.categoryId,
                    t2.areaId)

}
