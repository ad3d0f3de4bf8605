/*
 * Wires the forum content stack. ApolloClient from another module feeds TopicQueryFactory. That
 * factory and EventStreamRegistry feed the ContentRepository registered as CourseContentApi, and
 * that API plus TopicApi feed the use cases. View models are built last, from those use cases.
 * Koin resolves dependencies when an instance is first requested, so the order of declarations
 * here does not matter.
 */
package di.modules

import analytics2.CommunityTracker
import app.content.CourseItemsUseCase
import app.content.CreatePostUseCase
import app.content.PostCommentsUseCase
import app.content.PostDetailUseCase
import app.content.PostLikesUseCase
import app.content.PostUseCase
import app.content.PostVotesUseCase
import app.content.RemovePostUseCase
import app.content.TopicContentUseCase
import app.content.TopicDetailUseCase
import app.content.TopicFeedUseCase
import app.content.TopicPageUseCase
import app.content.TopicStatsUseCase
import app.content.TopicSummaryUseCase
import app.content.TopicTranslationUseCase
import app.content.TopicUseCase
import app.feed.FeedDeps
import app.graphql4.CourseQueryFactory
import app.graphql4.PagedQueryFactory
import app.graphql4.TopicQueryFactory
import app.remote2.CourseApi
import app.remote2.CourseContentApi
import app.remote2.TopicApi
import app.topic.CreatePostViewModel
import app.topic.ImagePostsViewModel
import app.topic.PostCommentsViewModel
import app.topic.StatusViewModel
import app.topic.TopicViewModel
import app.topic.TopicsViewModel
import app.presenter.contract.ActivityListener
import navigation.Navigator
import org.koin.dsl.bind
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module registering the content APIs, query factories, use cases and view models.
 */
val appModule = module {
    // viewModel definitions give each ViewModelStoreOwner its own instance, while single
    // definitions are built once and shared.
    viewModel<TopicsViewModel>(definition = TopicsViewModelDefinition())
    // ErrorMapper, EventTracker, EventStreamRegistry and ApolloClient are not declared here and must
    // come from another loaded module.
    single<TopicContentUseCase>(definition = TopicContentUseCaseDefinition())
    single<CourseItemsUseCase>(definition = CourseItemsUseCaseDefinition())
    single<TopicApi>(definition = TopicApiDefinition())
    single<PagedQueryFactory>(definition = PagedQueryFactoryDefinition())
    viewModel<TopicViewModel>(definition = TopicViewModelDefinition())
    single<TopicFeedUseCase>(definition = TopicFeedUseCaseDefinition())
    single<TopicUseCase>(definition = TopicUseCaseDefinition())
    single<TopicDetailUseCase>(definition = TopicDetailUseCaseDefinition())
    single<TopicSummaryUseCase>(definition = TopicSummaryUseCaseDefinition())
    single<PostLikesUseCase>(definition = PostLikesUseCaseDefinition())
    single<PostUseCase>(definition = PostUseCaseDefinition())
    single<TopicStatsUseCase>(definition = TopicStatsUseCaseDefinition())
    single<TopicTranslationUseCase>(definition = TopicTranslationUseCaseDefinition())
    // Built by PlaybackDefinition as a ContentRepository. PostLikesUseCase, PostUseCase and
    // TopicFeedUseCase receive it through this type.
    single<CourseContentApi>(definition = PlaybackDefinition())
    // Built by DatabaseDefinition as an ApolloTopicQueryFactory. Creating the content API
    // therefore first needs the ApolloClient.
    single<TopicQueryFactory>(definition = DatabaseDefinition())
    // Shares the EventTracker that another module must supply.
    single<CommunityTracker>(definition = ApiDefinition())
    // ImagePostsViewModel needs TopicPageUseCase, declared on the next line.
    viewModel<ImagePostsViewModel>(definition = ViewModelDefinition())
    single<TopicPageUseCase>(definition = TopicPageUseCaseDefinition())
    viewModel<PostCommentsViewModel>(definition = PostCommentsViewModelDefinition())
    single<PostVotesUseCase>(definition = PostVotesUseCaseDefinition())
    single<PostCommentsUseCase>(definition = PostCommentsUseCaseDefinition())
    single<RemovePostUseCase>(definition = RemovePostUseCaseDefinition())
    single<CourseApi>(definition = CourseApiDefinition())
    single<CourseQueryFactory>(definition = CourseQueryFactoryDefinition())
    single<FeedDeps>(definition = FeedDepsDefinition())
    viewModel<CreatePostViewModel>(definition = CreatePostViewModelDefinition())
    single<CreatePostUseCase>(definition = CreatePostUseCaseDefinition())
    single<PostDetailUseCase>(definition = PostDetailUseCaseDefinition())
    viewModel<StatusViewModel>(definition = StatusViewModelDefinition())
    // The forum screens' navigator, for the activity handed in as the parameter.
    factory<Navigator> { params -> Navigator(params.get()) } bind ActivityListener::class
}
