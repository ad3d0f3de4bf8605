/*
 * Shows a dialog fragment with an optional icon, title and subtitle, up to three tappable text
 * options each with its own separator, and a close button. The nested Builder collects the
 * content, and build copies it into a new dialog's fields. Listeners are attached afterwards
 * through setClickListeners or one of the wrappers that forward to it. When the view is created,
 * onViewCreated reads those fields once, hiding each part whose value is null and binding each
 * present option to its listener.
 */
package org.dalririx.components.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import extensions.hide
import extensions.show

import databinding.MultipleOptionDialogBinding

class MultipleOptionDialog : BasicDialog() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed; read it through binding.
     */
    private var _binding: MultipleOptionDialogBinding? = null

    private var iconRes: Int? = null
    private var titleRes: Int? = null
    private var subtitleRes: Int? = null
    /** A text written out in place of [subtitleRes], when the builder was given one. */
    private var subtitleText: String? = null

    private var firstOption: Builder.Option? = null
    private var secondOption: Builder.Option? = null
    private var thirdOption: Builder.Option? = null

    private var onFirstOptionClick: (() -> Unit)? = null
    private var onSecondOptionClick: (() -> Unit)? = null
    private var onThirdOptionClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null

    private var closeButtonIsVisible: Boolean = true

    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    private val binding: MultipleOptionDialogBinding
        get() = _binding ?: throw IllegalStateException("The view binding is null")

    /**
     * Shows or hides an option's text and its separator together, so an absent option leaves no
     * stray divider. The click lambda captures the onClick value passed in, so a listener set
     * after onViewCreated does not reach options that are already bound.
     */
    private fun bindOption(
        option: Builder.Option?,
        textView: TextView,
        separator: View,
        onClick: (() -> Unit)?
    ) {
        if (option == null) {
            textView.hide()
            separator.hide()
        } else {
            textView.show()
            separator.show()
            textView.text = getString(option.textResId)
            textView.setTextAppearance(option.optionStyle.textAppearanceRes)
            textView.setOnClickListener { onClick?.invoke() }
        }
    }

    /**
     * Runs on back or a tap outside when the dialog is cancelable. The field is read at that
     * moment, so a listener set at any time before then is the one used.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelClick?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MultipleOptionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Option listeners are dropped with the view, so setClickListeners must run again before a
        // recreated view is bound, or its options do nothing. The cancel and close listeners are
        // kept.
        onFirstOptionClick = null
        onSecondOptionClick = null
        onThirdOptionClick = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The Builder defaults the icon to the logo drawable, so the icon is hidden only when the
        // builder's icon is set to null.
        if (iconRes == null) {
            binding.icon.hide()
        } else {
            binding.icon.show()
            binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconRes!!))
        }

        if (titleRes == null) {
            binding.title.hide()
        } else {
            binding.title.show()
            binding.title.text = getString(titleRes!!)
        }

        if (subtitleRes == null) {
            binding.subtitle.hide()
        } else {
            binding.subtitle.show()
            binding.subtitle.text = getString(subtitleRes!!)
        }
        // Runs after the resource branch, so a written-out text wins over subtitleRes. With
        // subtitleRes null and a text given, the view hidden just above is shown again.
        subtitleText?.let {
            binding.subtitle.show()
            binding.subtitle.text = it
        }

        // Options are bound in order, and each slot is independent: a builder with only the first
        // and third set shows those two, with the second text and separator hidden.
        bindOption(firstOption, binding.firstOption, binding.firstOptionSeparator, onFirstOptionClick)
        bindOption(secondOption, binding.secondOption, binding.secondOptionSeparator, onSecondOptionClick)
        bindOption(thirdOption, binding.thirdOption, binding.thirdOptionSeparator, onThirdOptionClick)

        // Unlike the option lambdas, this reads onCloseClick when tapped. It then dismisses, which
        // does not go through onCancel, so onCancelClick does not run for the close button.
        binding.closeButon.setOnClickListener { onCloseClick?.invoke(); dismiss() }

        if (closeButtonIsVisible) binding.closeButon.show() else binding.closeButon.hide()
    }

    /**
     * Replaces all five listeners at once: any argument left out becomes null, clearing a listener
     * set by an earlier call. Call it before the view is created so the options pick up these
     * values.
     */
    fun setClickListeners(
        onFirstOptionClick: (() -> Unit)? = null,
        onSecondOptionClick: (() -> Unit)? = null,
        onThirdOptionClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null,
        onCloseClick: (() -> Unit)? = null
    ) {
        this.onFirstOptionClick = onFirstOptionClick
        this.onSecondOptionClick = onSecondOptionClick
        this.onThirdOptionClick = onThirdOptionClick
        this.onCancelClick = onCancelClick
        this.onCloseClick = onCloseClick
    }

    /** [setClickListeners] under the names other screens use; a listener's result is not used. */
    fun setListeners(
        first: (() -> Any?)?,
        second: (() -> Any?)? = null,
        third: (() -> Any?)? = null,
        cancel: (() -> Any?)? = null
    ) = setClickListeners(first?.asAction(), second?.asAction(), third?.asAction(), cancel?.asAction())

    /**
     * This wrapper and the four after it pass only two listeners on, so the third, cancel and
     * close listeners become null. For example, setOptions(a) leaves just the first option with a
     * listener.
     */
    fun setOptionListeners(first: (() -> Any?)?, second: (() -> Any?)?) = setListeners(first, second)

    fun setButtonActions(first: (() -> Any?)?, second: (() -> Any?)?) = setListeners(first, second)

    fun setCallbacks(first: (() -> Any?)?, second: (() -> Any?)?) = setListeners(first, second)

    /** The same, under the name the settings dialog's state observer calls it by; the second option may be left out. */
    fun setOptions(first: (() -> Any?)?, second: (() -> Any?)? = null) = setListeners(first, second)

    fun setOnClickId(positiveAction: (() -> Any?)?, dismissAction: (() -> Any?)?) = setListeners(positiveAction, dismissAction)

    /**
     * The continue/cancel form: continue is the first option and cancel the second; [dismissListener]
     * runs when the dialog is cancelled and [onCreated] is the close action.
     */
    fun setupListeners(
        onContinueClickListener: () -> Unit,
        onCancelClickListener: () -> Unit,
        dismissListener: () -> Unit,
        onCreated: () -> Unit
    ) = setClickListeners(onContinueClickListener, onCancelClickListener, null, dismissListener, onCreated)

    /**
     * Wraps a result-returning lambda so it fits the Unit-typed fields; the value it returns is
     * dropped.
     */
    private fun (() -> Any?).asAction(): () -> Unit = { invoke() }

    /**
     * Being a data class, its equals, hashCode and copy use only the constructor properties. In a
     * copy, cancelable and subtitleText, which are declared in the body, go back to their
     * defaults.
     */
    data class Builder(
        @DrawableRes var icon: Int? = org.dalririx.R.drawable.ic_dalririx_logo,
        @StringRes var title: Int? = null,
        @StringRes var subtitle: Int? = null,
        var firstOption: Option? = null,
        var secondOption: Option? = null,
        var thirdOption: Option? = null,
        var closeButtonIsVisible: Boolean = true
    ) {

        /**
         * Each style carries the text appearance that bindOption applies to the option's text.
         */
        enum class OptionStyle(@StyleRes val textAppearanceRes: Int) {
            NORMAL(org.dalririx.R.style.AktivGroteskMedium_Black_Heading3),
            BRAND(org.dalririx.R.style.AktivGroteskRegular_Brand_BodyRegular1),
            GRAY(org.dalririx.R.style.AktivGroteskMedium_Grey_Heading3)
        }

        /** The names other screens give the option styles. */
        typealias ButtonColor = OptionStyle
        typealias ButtonStyle = OptionStyle

        class Option(@StringRes val textResId: Int, val optionStyle: OptionStyle)

        /**
         * Overwrites the first slot whatever it held. The style defaults to NORMAL here, but it
         * must be given to setSecondOption.
         */
        fun setFirstOption(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = apply {
            firstOption = Option(textResId = textResId, optionStyle = style)
        }

        fun setSecondOption(@StringRes textResId: Int, style: OptionStyle) = apply {
            secondOption = Option(textResId = textResId, optionStyle = style)
        }

        /** Whether back or a tap outside closes the dialog. */
        @set:JvmName("setCancelableValue")
        var cancelable: Boolean = true

        // The names other screens give the same settings: the title, the text under it, cancelable.
        var titleRes: Int? get() = title; set(value) { title = value }
        var titleText: Int? get() = title; set(value) { title = value }
        var primaryText: Int? get() = title; set(value) { title = value }
        var message: Int? get() = subtitle; set(value) { subtitle = value }
        var messageRes: Int? get() = subtitle; set(value) { subtitle = value }
        var description: Int? get() = subtitle; set(value) { subtitle = value }
        var secondaryText: Int? get() = subtitle; set(value) { subtitle = value }
        var isCancelable: Boolean get() = cancelable; set(value) { cancelable = value }
        var enableCancel: Boolean get() = cancelable; set(value) { cancelable = value }

        fun title(@StringRes textResId: Int) = apply { title = textResId }
        fun setTitle(@StringRes textResId: Int) = apply { title = textResId }
        fun description(@StringRes textResId: Int) = apply { subtitle = textResId }

        /** The text under the title, written out rather than a resource. */
        var subtitleText: String? = null
        fun description(text: String) = apply { subtitleText = text }
        fun setMessage(@StringRes textResId: Int) = apply { subtitle = textResId }
        fun isCancellable(value: Boolean) = apply { cancelable = value }
        fun setCancelable(value: Boolean) = apply { cancelable = value }

        /** Adds an option below those already added (at most three). */
        fun addOption(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = apply {
            // Fills the first empty slot. After addMainOption(a), addOption(b) and addOption(c)
            // give a, b and c, a fourth addOption(d) overwrites c, since the else branch always
            // takes the third slot.
            val option = Option(textResId = textResId, optionStyle = style)
            when {
                firstOption == null -> firstOption = option
                secondOption == null -> secondOption = option
                else -> thirdOption = option
            }
        }

        /**
         * Despite the name, this takes the next free slot with NORMAL style, as addOption does,
         * rather than always the second slot.
         */
        fun negativeButton(@StringRes textResId: Int) = addOption(textResId)
        fun setNegativeButton(@StringRes textResId: Int) = addOption(textResId)

        // The first and the second option under the names other screens use.
        fun addMainOption(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = setFirstOption(textResId, style)
        fun addPrimaryOption(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = setFirstOption(textResId, style)
        fun addPositiveButton(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = setFirstOption(textResId, style)
        fun primaryButton(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = setFirstOption(textResId, style)
        fun setLeftContentButtonRes(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = setFirstOption(textResId, style)
        fun addSecondaryOption(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = setSecondOption(textResId, style)
        fun addNegativeButton(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = setSecondOption(textResId, style)
        fun secondaryButton(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = setSecondOption(textResId, style)
        fun setRightContentButtonRes(@StringRes textResId: Int, style: OptionStyle = OptionStyle.NORMAL) = setSecondOption(textResId, style)

        fun create() = build()

        /**
         * Copies the builder's values into a new dialog's private fields, which onViewCreated
         * later reads; changes made to the builder after build do not reach the dialog.
         * isCancelable is the fragment's own flag, deciding whether back or outside taps cancel
         * and so reach onCancel.
         */
        fun build() = MultipleOptionDialog().also {
            it.isCancelable = cancelable
            it.iconRes = icon
            it.titleRes = title
            it.subtitleRes = subtitle
            it.subtitleText = subtitleText
            it.firstOption = firstOption
            it.secondOption = secondOption
            it.thirdOption = thirdOption
            it.closeButtonIsVisible = closeButtonIsVisible
        }
    }
}
