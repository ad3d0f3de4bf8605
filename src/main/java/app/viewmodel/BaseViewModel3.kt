package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content3.ContentTranslation
import app.content3.Result
import app.pagination.TranslationSuccessState
import app.storage4.AutoTranslationSettings

/**
 * Tracks which comment (by adapter position) is being translated and hands each finished
 * translation to the screen together with that position.
 */
class BaseViewModel3(val autoTranslationSettings: AutoTranslationSettings) : BaseViewModel() {

    /** Positions whose translation was asked for and has not arrived yet, oldest first. */
    private val translating = ArrayDeque<Int>()
    private val mutableTranslateResult = MutableLiveData<TranslationSuccessState>()
    private val mutableTranslationState = MutableLiveData<Set<Int>>(emptySet())

    val translateResult: LiveData<TranslationSuccessState> = mutableTranslateResult
    /** The positions now being translated; a change asks the list to redraw. */
    val translationState: LiveData<Set<Int>> = mutableTranslationState

    fun isTranslating(position: Int): Boolean = position in translating

    fun markTranslating(position: Int) {
        translating.remove(position)
        translating.addLast(position)
        mutableTranslationState.value = translating.toSet()
    }

    fun markAsTranslating(position: Int) = markTranslating(position)

    fun markOriginal(position: Int) {
        translating.remove(position)
        mutableTranslationState.value = translating.toSet()
    }

    fun markAsOriginal(position: Int) = markOriginal(position)

    /** A success goes to the oldest waiting position; a failure only ends that wait. */
    fun handleOnTranslateResult(result: Result<ContentTranslation>) {
        val position = translating.removeFirstOrNull() ?: return
        if (result is Result.Success) {
            mutableTranslateResult.value = TranslationSuccessState(result.value, position)
        }
        mutableTranslationState.value = translating.toSet()
    }
}
