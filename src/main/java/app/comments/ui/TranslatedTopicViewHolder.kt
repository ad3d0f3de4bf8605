package app.comments.ui

import android.view.View
import android.widget.TextView
import app.dispatch2.ActionDispatcher
import app.dispatch2.ScreenEventHandler
import app.locale.LocaleProvider
import io.noties.markwon.Markwon
import app.markdown.di.MarkdownQualifiers
import app.paging.Identifiable
import app.storage4.KeyValueStorage
import app.support.ActionHandler
import app.ui.EllipsizeEndListener
import app.ui.gone
import extensions.visible
import app.viewholder5.BaseViewHolder
import org.dalririx.community.presentation.view.customviews.TranslatedTopicView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class TranslatedTopicViewHolder<T : Identifiable>(
    view: View,
    val actions: BaseView?
) : BaseViewHolder<T>(view), KoinComponent {

    var translatedTopicView : TranslatedTopicView?  = null
    private val preferencesLazy : Lazy<KeyValueStorage> = inject()
    private val translatorLazy : Lazy<Markwon> = inject(MarkdownQualifiers.defaultMarkwonQualifier)
    private val localeLazy : Lazy<LocaleProvider> = inject()
    var topicItem: BaseContentRow? = null
    lateinit var textViewContent: TextView
    protected var content: String? = null
    private var ellipsizeListener: EllipsizeEndListener? = null

    /**
     * Must run before refreshTranslation, which reads the lateinit textViewContent and throws if
     * bind has not set it.
     */
    fun bind(topicLikeCommentView: TranslatedTopicView?, textView: TextView, content: String) {
        ellipsizeListener?.let { textViewContent.removeOnLayoutChangeListener(it) }
        textViewContent = textView
        ellipsizeListener = EllipsizeEndListener(textView).also { textView.addOnLayoutChangeListener(it) }
        this.content = content
        this.translatedTopicView = topicLikeCommentView
        topicItem = item as? BaseContentRow
        // The content is rendered before the language check, so the text still shows when the
        // method returns early.
        translatorLazy.value.setMarkdown(textView, this.content.orEmpty())
        // No translation is offered when the content is already in the current language
        if(topicItem?.description.orEmpty() == localeLazy.value.languageCode) {
            translatedTopicView?.gone()
            return
        } else {
            translatedTopicView?.visible()
        }

        // With the preference unset this reads false, so the placeholder prompt and
        // ActionDispatcher are used.
        val preDefinedTranslation = preferencesLazy.value.getBoolean("AUTOMATIC_TRANSLATION", false)

        // The click handler depends on the mode: ScreenEventHandler when the text already shows as
        // translated, ActionDispatcher otherwise.
        if (preDefinedTranslation) {
            translatedTopicView?.binding?.secondText?.text = translatedTopicView?.context?.getString(R.string.translatedTopicView_wasTranslated)
            translatedTopicView?.setOnClickListener { ScreenEventHandler(this, 1)(it) }
        } else if (!preDefinedTranslation) {
            translatedTopicView?.showPlaceholderText()

            translatedTopicView?.setOnClickListener { ActionDispatcher(this, 2)(it) }
        }
    }

    /**
     * Resets the control, re-renders the text view and toggles the control's text; after this,
     * clicks go to ActionHandler.
     */
    fun refreshTranslation() {
        translatedTopicView?.reset()
        translatorLazy.value.setMarkdown(textViewContent, topicItem?.avatarUrl.orEmpty())
        translatedTopicView?.toggleText()
        translatedTopicView?.setOnClickListener { ActionHandler(this, 3)(it) }
    }

    /** The row's text as last bound, under the name the translation toggle reads. */
    val contentText: String? get() = content

    /** Binds the row's [item]; the adapter's [bindItem] hands each item here. */
    abstract fun bind(item: T)

    override fun bindItem(item: T) = bind(item)

    /** Shows the original [content] in [textView] again, offering the translation: as [bind] does. */
    fun showTranslation(topicLikeCommentView: TranslatedTopicView?, textView: TextView, content: String) =
        bind(topicLikeCommentView, textView, content)

    /** The row's position in its adapter when it is read. */
    fun itemPosition(): Int = bindingAdapterPosition

    /** Shows the row's translation again, as a row translated before it was recycled did. */
    fun recoverTranslatedTopic() = refreshTranslation()
}
