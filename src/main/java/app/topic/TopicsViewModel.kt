package app.topic

import analytics2.CommunityTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.comments.ui.TopicRow
import app.content.CourseItemsUseCase
import app.content.TopicStatsUseCase
import app.content.TopicTranslationUseCase
import app.content3.PageInfo
import app.feed.ContentMappers2
import app.pagination.TranslationSuccessState
import app.paging.Labeled
import app.state.BasePostsEmptyState
import app.state.PostsEmptyState
import app.state.SelvoLiaCommunitySuccessState
import app.storage4.AutoTranslationSettings
import base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import remote2.DataSource

/** The forum of a course: its topics page by page, with their likes, reports and translations. */
class TopicsViewModel(
    private val getTopics: CourseItemsUseCase,
    private val voteTopic: TopicStatsUseCase,
    private val getTopicTranslation: TopicTranslationUseCase,
    private val reportSpam: DataSource,
    val tracker: CommunityTracker,
    val autoTranslationSettings: AutoTranslationSettings
) : BaseViewModel() {

    /** The topics shown, and whether a page is loading. */
    data class TopicsUiState(val topics: List<Labeled> = emptyList(), val isLoading: Boolean = false)

    /** Where the paging of the topics stands. */
    class Paginator {
        var endCursor: String = ""
        var isLoading: Boolean = false
        var hasNextPage: Boolean = true

        /** Back to the first page. */
        fun reset() {
            endCursor = ""
            isLoading = false
            hasNextPage = true
        }

        fun onPage(pageInfo: PageInfo) {
            endCursor = pageInfo.endCursor
            hasNextPage = pageInfo.hasNextPage
            isLoading = false
        }
    }

    val topicsLiveData = MutableLiveData(TopicsUiState())

    /** The rows to show, or the empty state when the topics could not be loaded. */
    val topicsState = MutableLiveData<BasePostsEmptyState>()
    val viewState: LiveData<BasePostsEmptyState> get() = topicsState

    /** Each translation of a topic that arrives, with the row it belongs to. */
    val translation = MutableLiveData<TranslationSuccessState>()

    val paginator = Paginator()

    fun currentTopics(): List<Labeled> = topicsLiveData.value?.topics.orEmpty()

    fun setTopics(topics: List<Labeled>) {
        topicsLiveData.value = TopicsUiState(topics, isLoading = false)
        topicsState.value = SelvoLiaCommunitySuccessState(topics)
    }

    fun clearTopics() = setTopics(emptyList())

    /**
     * Loads the next page of the course's topics. [pageNumber] is the course player page that
     * shows the forum; the topics themselves are paged by cursor.
     */
    fun loadTopics(courseId: Int, pageNumber: Int) {
        if (paginator.isLoading || !paginator.hasNextPage) return
        paginator.isLoading = true
        topicsLiveData.value = topicsLiveData.value?.copy(isLoading = true)
        disposables.add(
            getTopics.execute(CourseItemsUseCase.Params(courseId = courseId, endCursor = paginator.endCursor))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    paginator.onPage(response.pageInfo)
                    val translate = autoTranslationSettings.isAutomaticTranslation()
                    setTopics(ContentMappers2.mergeTopics(currentTopics(), response.topicsList, translate))
                }, {
                    paginator.isLoading = false
                    topicsLiveData.value = topicsLiveData.value?.copy(isLoading = false)
                    topicsState.value = PostsEmptyState
                })
        )
    }

    /** Likes the topic at [position]: the like is sent and shown at once. */
    fun addLike(position: Int) {
        val row = currentTopics().getOrNull(position) as? TopicRow ?: return
        if (row.votedByUser == true) return
        disposables.add(
            voteTopic.repository.followTopic(row.topicId.toInt())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        )
        setTopics(currentTopics().map {
            if (it === row) row.copy(likesCount = (row.likesCount ?: 0) + 1, votedByUser = true) else it
        })
    }

    /** Takes back the like on the topic at [position]: the unlike is sent and shown at once. */
    fun removeLike(position: Int) {
        val row = currentTopics().getOrNull(position) as? TopicRow ?: return
        if (row.votedByUser != true) return
        disposables.add(
            voteTopic.repository.unfollowTopic(row.topicId.toInt())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        )
        setTopics(currentTopics().map {
            if (it === row) row.copy(likesCount = ((row.likesCount ?: 1) - 1).coerceAtLeast(0), votedByUser = false) else it
        })
    }

    /** Reports the topic at [position] as spam. */
    fun reportComment(position: Int) {
        val row = currentTopics().getOrNull(position) as? TopicRow ?: return
        disposables.add(
            reportSpam.load(row.topicId.toInt(), REPORT_TARGET_TYPE, REPORT_REASON)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        )
    }

    /** Translates the topic [id] when automatic translation is on, and shows the translation. */
    fun loadTopicTranslation(id: String?) {
        val topicId = id?.toIntOrNull() ?: return
        if (!autoTranslationSettings.isAutomaticTranslation()) return
        disposables.add(
            getTopicTranslation.repository.getTopicStats(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(getTopicTranslation.schedulers)
                .subscribe({ translated ->
                    val position = currentTopics().indexOfFirst { it is TopicRow && it.topicId == id }
                    translation.value = TranslationSuccessState(translated, position)
                }, { })
        )
    }

    /** The topic [id] shows its own text again instead of its translation. */
    fun showOriginalContent(id: String?) {
        setTopics(currentTopics().map {
            if (it is TopicRow && it.topicId == id) it.copy(initialContentShown = true) else it
        })
    }

    companion object {
        private const val REPORT_TARGET_TYPE = "Topic"
        private const val REPORT_REASON = "spam"
    }
}
