/*
 * Implements CommunityRepository over an ApolloClient: each method builds one GraphQL query or
 * mutation and passes it, with the matching mapper object from this package, to an extension that
 * returns a Single. getProject also reads the screen width and the stored country.
 */
package app.community2

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import android.content.res.Resources
import app.comment.CommentTranslationQuery
import app.comment.CreateCommentOnProjectMutation
import app.comment.GetProjectCommentsQuery
import app.comment.GetProjectQuery
import app.comment.UserProjectsQuery
import app.content3.ContentTranslation
import app.graphql.CommentArgument
import app.graphql.votes.UserVoteMutation
import app.storage4.CountryCurrencyStore
import comments.model.Comment
import comments.model.CommentsPaginatedResponse
import comments.model.Project
import comments.model.ProjectsPaginatedResponse
import mapping.mapPagingData as pagingData
import mapping.mapSortedPagingData as sortedPagingData

/**
 * All reads pass FetchPolicy.NetworkFirst to sortedPagingData; mutations use pagingData without a policy
 * argument.
 */
class CommunityApiRepository(
    private val apolloClient: ApolloClient,
    private val currencyStorage: CountryCurrencyStore
) : CommunityRepository {

    override fun getCommentTranslation(commentId: String?): Single<ContentTranslation> {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric commentId, at
        // call time rather than inside the Single.
        return apolloClient
            .sortedPagingData(FetchPolicy.NetworkFirst, CommentTranslationQuery(listOf(Integer.parseInt(commentId))), CommentTranslationMapper)
    }

    override fun getProject(id: String): Single<Project> {
        val ids = listOf(id.toInt())
        // Width comes from Resources.getSystem(), the whole display's metrics, and the country is
        // read from currencyStorage on each call; a non-numeric id has already failed in toInt
        // above.
        return apolloClient
            .sortedPagingData(
                FetchPolicy.NetworkFirst, GetProjectQuery(
                    Optional.present(ids),
                    Resources.getSystem().displayMetrics.widthPixels,
                    currencyStorage.getCountry()
                ),
                ProjectMapper
            )
    }

    override fun getProjectComments(
        projectId: Int,
        first: Int,
        after: String?
    ): Single<CommentsPaginatedResponse> {
        // orEmpty sends a null after cursor as an empty string, e.g. a first-page call with after
        // = null.
        return apolloClient.sortedPagingData(
            FetchPolicy.NetworkFirst,
            GetProjectCommentsQuery(projectId, first, after.orEmpty()), ProjectCommentsMapper
        )
    }


    override fun getUserProjects(
        academicProfileId: Int,
        first: Int,
        after: String
    ): Single<ProjectsPaginatedResponse> {
        return apolloClient.sortedPagingData(
            FetchPolicy.NetworkFirst,
            UserProjectsQuery(academicProfileId, first, after), UserProjectsMapper
        )
    }

    override fun createComment(projectId: Int, comment: String): Single<Comment> {
        return apolloClient
            .pagingData(CreateCommentOnProjectMutation(CommentArgument(projectId, comment)), CreateCommentMapper)
    }

    override fun setCommentLiked(commentId: String?, liked: Boolean): Single<Boolean> {
        // Comment and project likes share one vote mutation, told apart by the type string;
        // parseInt throws on a null or non-numeric id.
        return apolloClient
            .pagingData(UserVoteMutation(Integer.parseInt(commentId), "Comment", liked), LikeCommentMapper)
    }

    override fun setProjectLiked(projectId: String?, liked: Boolean): Single<Boolean> {
        // LikeProjectMapper yields true on success and throws on any error response.
        return apolloClient
            .pagingData(UserVoteMutation(Integer.parseInt(projectId), "Project", liked), LikeProjectMapper)
    }
}
