/*
 * Shows a list of content items in a vertical RecyclerView and manages a separate translation
 * button for them. bind stores the language, content, listener and button, sets the list up once,
 * submits the mapped content and then decides the button's state. The button either reveals the
 * translated list stored by setTranslatedContent or asks contentListener to fetch a translation.
 * Showing the translation swaps the click, so the next tap restores the original list. Row
 * callbacks for text and image taps are forwarded to contentListener.
 */
package org.dalririx.community.presentation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters3.TextImageItemFactory
import app.comments.ui.TextRowListener
import app.comments.ui.TopicItemClickListener
import app.decoration2.BottomSpacingDecoration
import app.course.mapping.orFalse
import app.factory.FactoryWrapper
import app.feed.ContentItemMapper.mapContentItems
import app.locale.LocaleProvider
import app.storage4.KeyValueStorage
import app.ui.bindings2.ProfileActions
import app.ui.clearItemDecorations
import app.ui.setGone
import app.ui.setPreventWhenEmpty
import app.ui.setVisible
import app.ui.submitRenderables
import org.dalririx.community.R
import org.dalririx.courses_core.domain.entities.Content
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.list.ItemAdapter

class FullContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), KoinComponent, TopicItemClickListener, TextRowListener {

    private val locale: LocaleProvider by inject()
    private val localStorage: KeyValueStorage by inject()

    var contentListener: ProfileActions? = null
    var translationView: TranslatedTopicView? = null
    var content: List<Content>? = null
    /**
     * Renames the JVM setter so it does not clash with setTranslatedContent(List), which has the
     * same signature.
     */
    @set:JvmName("setTranslatedContentValue")
    var translatedContent: List<Content>? = null
    var language: String? = null
    private val hasTextContent: Boolean
        get() {
            // True when any item has itemType 0; null content gives false.
            return content?.any { it.itemType == 0 }.orFalse()
        }

    /**
     * The list is only set up once; later binds reuse it.
     */
    private fun setupRecyclerView(level: Int) {
        // Since the guard checks layoutManager, the level of the first bind decides the bottom
        // spacing; a later bind with another level keeps the first decoration.
        if (layoutManager != null) return
        layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        clearItemDecorations()
        val clickListener = this@FullContentView as TopicItemClickListener
        val itemAdapter = ItemAdapter(
            ArrayList(),
            FactoryWrapper(TextImageItemFactory(clickListener, this@FullContentView))
        )
        itemAdapter.setPreventWhenEmpty()
        adapter = itemAdapter
        addItemDecoration(BottomSpacingDecoration(level, false))
        itemAnimator = null
    }

    /**
     * Three cases: content without text hides the button, and a content language equal to the
     * app's (for example both "en") hides it too. Otherwise the button is shown, and the stored
     * AUTOMATIC_TRANSLATION flag, false when unset, picks between showing the stored translation
     * and asking for one.
     */
    private fun setupTranslationButton(hasTextContent: Boolean) {
        if (!hasTextContent) {
            translationView?.setGone()
            return
        } else if (language == locale.getLanguageCode()) {
            translationView?.setGone()
        } else {
            translationView?.setVisible()
            val autoTranslate = localStorage.getBoolean("AUTOMATIC_TRANSLATION", false)
            if (autoTranslate) {
                translationView?.let { view ->
                    view.binding?.secondText?.text = view.context.getString(R.string.show_translated_topic)
                }
                translationView?.setOnClickListener { showTranslatedContent() }
            } else {
                translationView?.showPlaceholderText()
                translationView?.setOnClickListener { contentListener?.onTranslationApiCall() }
            }
        }
    }

    /** Whether the content has text, as the content callback asks it. */
    fun hasTextContent(): Boolean = hasTextContent

    /** Sets the translation button up for content with or without text, as a bind does. */
    fun applyTranslationButton(hasTextContent: Boolean) = setupTranslationButton(hasTextContent)

    override fun onTextClick() {
        contentListener?.onDismiss()
    }

    override fun onImageClick(imageView: View, permalink: String?) {
        contentListener?.onActionClick(imageView, permalink)
    }

    fun showTranslatedContent() {
        translationView?.reset()
        // Shows an empty list if setTranslatedContent has not been called yet.
        val translatedRenderables = mapContentItems(translatedContent ?: emptyList())
        submitRenderables(translatedRenderables, null)
        translationView?.toggleText()
        // Replaces the click so the next tap restores the original items and runs the button setup
        // again, which puts back its usual click.
        translationView?.setOnClickListener {
            translationView?.reset()
            val contentRenderables = mapContentItems(content.orEmpty())
            submitRenderables(contentRenderables, null)
            setupTranslationButton(hasTextContent)
        }
    }

    fun bind(
        language: String,
        content: List<Content>?,
        contentListener: ProfileActions?,
        translationView: TranslatedTopicView,
        level: Int
    ) {
        // Fields are stored first because setupTranslationButton reads language and
        // translationView.
        this.contentListener = contentListener
        this.translationView = translationView
        this.language = language
        this.content = content
        setupRecyclerView(level)
        val contentRenderables = mapContentItems(content.orEmpty())
        submitRenderables(contentRenderables, null)
        setupTranslationButton(hasTextContent)
    }

    fun setTranslatedContent(translatedContent: List<Content>) {
        this.translatedContent = translatedContent
    }
}
