package liveend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import feedback.LiveStreamAnswer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.dalririx.livestream.presentation.view.LiveStreamFeedbackQuestion
import org.dalririx.livestream.presentation.view.LiveStreamFeedbackState
import org.dalririx.livestream.presentation.view.UiState
import repository.GetFeedbackQuestionsUseCase
import repository.LiveStreamRepository

/**
 * The feedback asked when a live class ends: one question at a time, each answer sent before the
 * next is shown; no questions, the last answer, or "not now" end it.
 */
class LiveEndViewModel(private val repository: LiveStreamRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    val getFeedbackQuestions = GetFeedbackQuestionsUseCase(repository)

    /** The stream whose feedback is asked. */
    val liveStreamId = MutableLiveData<String>()

    val uiState = MutableLiveData<UiState<LiveStreamFeedbackState>>()

    private var questions: List<LiveStreamFeedbackQuestion> = emptyList()
    private var current = 0

    fun onFeedbackQuestionsLoaded(questions: List<LiveStreamFeedbackQuestion>) {
        this.questions = questions
        current = 0
        showCurrent()
    }

    /** Sends [answer] and moves on to the next question; a failure is shown and the flow stays where it is. */
    fun submitFeedbackAnswer(answer: LiveStreamAnswer) {
        val id = liveStreamId.value ?: return
        uiState.value = UiState.OnLoading
        disposables.add(
            repository.submitFeedbackAnswer(id, answer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    current++
                    showCurrent()
                }, { error -> uiState.value = UiState.OnError(error) })
        )
    }

    /** Ends the feedback without answering the rest. */
    fun onEnd() {
        uiState.value = UiState.OnSuccess(LiveStreamFeedbackState.NoMoreFeedback)
    }

    private fun showCurrent() {
        val question = questions.getOrNull(current)
        uiState.value = UiState.OnSuccess(
            if (question == null) {
                LiveStreamFeedbackState.NoMoreFeedback
            } else {
                LiveStreamFeedbackState.Question(current + 1, questions.size, question.id, question.type, question.text)
            }
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
