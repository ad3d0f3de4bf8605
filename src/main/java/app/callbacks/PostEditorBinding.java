/*
 * Holds the post editor's views (toolbar, editor text field, list, card, progress, publish button
 * and layouts) as final fields filled by one constructor, with two getters exposing the button and
 * the content layout under other names. No lookup or inflation happens here, so the caller must
 * pass every view already found.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.buttons.PrimaryButton;
import org.dalririx.community.presentation.view.customviews.EditorEditText;
import org.dalririx.progress.ProgressView;
import org.dalririx.toolbar.ToolbarCustom;

public final class PostEditorBinding {
    public final CardView card;
    public final LinearLayout container;
    public final ConstraintLayout content;
    public final View divider;
    public final EditorEditText editor;
    public final PrimaryButton button;
    public final RecyclerView list;
    public final ProgressView progress;
    public final ConstraintLayout root;
    public final ToolbarCustom toolbar;

    /**
     * The argument order differs from the field order: the first ConstraintLayout becomes root and
     * the ninth becomes content, so swapping them changes what getRootLayout returns.
     */
    public PostEditorBinding(ConstraintLayout constraintLayout, View view, EditorEditText editorEditText, LinearLayout linearLayout, CardView cardView, ProgressView progressView, PrimaryButton primaryButton, RecyclerView recyclerView, ConstraintLayout constraintLayout2, ToolbarCustom toolbarCustom) {
        this.root = constraintLayout;
        this.divider = view;
        this.editor = editorEditText;
        this.container = linearLayout;
        this.card = cardView;
        this.progress = progressView;
        this.button = primaryButton;
        this.list = recyclerView;
        this.content = constraintLayout2;
        this.toolbar = toolbarCustom;
    }

    /** The publish button, under the name the editor dialog reads it by. */
    public PrimaryButton getPublishButton() {
        return button;
    }

    /** The editor's layout whose transitions the dialog switches (the root, passed in twice). */
    public ConstraintLayout getRootLayout() {
        return content;
    }
}
