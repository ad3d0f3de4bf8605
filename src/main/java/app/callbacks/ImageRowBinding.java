package app.callbacks;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.IncludedViewBinding;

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

    public ImageRowBinding(ImageView imageView, IncludedViewBinding includedViewBinding, ImageView imageView2, TextView textView, ConstraintLayout constraintLayout) {
        this.container = constraintLayout;
        this.imageView = imageView;
        this.secondImage = imageView2;
        this.label = textView;
        this.listener = includedViewBinding;
    }

    /**
     * label receives an EditText here, which fits because EditText extends TextView. The fifth
     * ImageView argument is not stored.
     */
    public ImageRowBinding(ImageView imageView, ImageView imageView2, ImageView imageView3, EditText editText, ImageView imageView4, ConstraintLayout constraintLayout) {
        this.imageView = imageView;
        this.secondImage = imageView2;
        this.listener = imageView3;
        this.label = editText;
        this.container = constraintLayout;
    }
}
