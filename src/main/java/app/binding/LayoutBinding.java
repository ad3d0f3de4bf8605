package app.binding;

import app.callbacks2.MultiCallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import emptystate.EmptyBinding;

/**
 * Each constructor maps its arguments to fields differently, and parameter names don't match field
 * names. For example, the second stores the RecyclerView in layout and the MultiCallback in
 * payingUser.
 */
public final class LayoutBinding {
    public final View layout;
    public final ConstraintLayout layoutBinding;
    /**
     * Declared as Object because it holds a LottieAnimationView, MultiCallback or TextView,
     * depending on the constructor.
     */
    public final Object payingUser;
    /** The screen's delete button, as the other version of the downloads screen reads it; null until a screen sets it. */
    public View deleteButton;

    /** The category row's image, title and whole row, as the category holder built this binding. */
    public View getImage() {
        return layout;
    }

    public Object getTitle() {
        return payingUser;
    }

    public ConstraintLayout getRoot() {
        return layoutBinding;
    }

    public LayoutBinding(ImageView layout, LottieAnimationView payingUser, ConstraintLayout errorLayout) {
        this.layout = layout;
        this.payingUser = payingUser;
        this.layoutBinding = errorLayout;
    }

    public LayoutBinding(ConstraintLayout errorLayout, RecyclerView payingUser, MultiCallback layout) {
        this.layoutBinding = errorLayout;
        this.layout = payingUser;
        this.payingUser = layout;
    }


    /** The downloads screen: its root, its list (kept in layout) and its empty state (kept in payingUser). */
    public LayoutBinding(ConstraintLayout root, RecyclerView list, EmptyBinding empty) {
        this.layoutBinding = root;
        this.layout = list;
        this.payingUser = empty;
    }

    /**
     * The view kept in layout: the downloads screen's list, the progress view's image or the
     * credits row's quantity text, as the constructor used stored it.
     */
    public View getView() {
        return layout;
    }

    /** The second view, kept in payingUser: the progress animation or the credits row's price text. */
    public View getExtra() {
        return (View) payingUser;
    }

    public LayoutBinding(ConstraintLayout layout, TextView payingUser, TextView errorLayout) {
        this.layoutBinding = layout;
        this.payingUser = payingUser;
        this.layout = errorLayout;
    }

    public LayoutBinding(ImageView layout, TextView payingUser, ConstraintLayout errorLayout) {
        this.layout = layout;
        this.payingUser = payingUser;
        this.layoutBinding = errorLayout;
    }


}
