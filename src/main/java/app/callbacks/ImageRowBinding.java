package app.callbacks;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import countdown.CountdownWidgetBinding;

public final class ImageRowBinding {
    public final ConstraintLayout container;
    public final TextView label;
    public final ImageView imageView;
    /**
     * Typed Object because it holds an IncludedViewBinding in one constructor and an ImageView in
     * the other; check its type before use.
     */
    public final Object listener;
    public final ImageView secondImage;
    /** The editor's submit button: set only by the editor field's constructor, else null. */
    public final ImageView submit;

    public ImageRowBinding(ImageView imageView, CountdownWidgetBinding includedViewBinding, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout) {
        this.container = constraintLayout;
        this.imageView = imageView;
        this.secondImage = imageView2;
        this.label = textView;
        this.listener = includedViewBinding;
        this.submit = null;
    }

    /**
     * label receives an EditText here, which fits because EditText extends TextView. The fifth
     * ImageView argument is the submit button.
     */
    public ImageRowBinding(ImageView imageView, ImageView imageView2, ImageView imageView3, EditText editText, ImageView imageView4, ConstraintLayout constraintLayout) {
        this.imageView = imageView;
        this.secondImage = imageView2;
        this.listener = imageView3;
        this.label = editText;
        this.container = constraintLayout;
        this.submit = imageView4;
    }

    /** The editor field's text input, which label holds; null in the other binding. */
    public EditText getEditText() {
        return label instanceof EditText ? (EditText) label : null;
    }

    /**
     * The editor field's clear button (the field wrapper, which the editor constructor stores in
     * listener); null in the other binding.
     */
    public ImageView getClearFieldsText() {
        return listener instanceof ImageView ? (ImageView) listener : null;
    }
}
