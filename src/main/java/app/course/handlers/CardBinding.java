/*
 * Holds three views of a card or list layout in title, subtitle and footer, with one constructor
 * per layout shape. Most getters cast a field back to the type one layout put there, so each works
 * only with instances built from that layout.
 */
package app.course.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class CardBinding {

    public final View title;
    public final View subtitle;
    public final View footer;





    public CardBinding(ViewGroup rootView, View title, View subtitle, View footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    /**
     * Stores the list in subtitle, the text in title and the shimmer in footer; footer is what
     * getTitleSkeleton returns.
     */
    public CardBinding(RecyclerView searchSuggestionsList, TextView searchSuggestionText, ShimmerFrameLayout shimmerFrameLayout) {

        this.subtitle = searchSuggestionsList;
        this.title = searchSuggestionText;
        this.footer = shimmerFrameLayout;
    }

    public CardBinding(TextView title, TextView subtitle, TextView footer) {

        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    /** The title's loading placeholder, as the featured projects carousel built this binding. */
    public ShimmerFrameLayout getTitleSkeleton() {
        return (ShimmerFrameLayout) footer;
    }

    /** The card form's views, as the card fields view built this binding: cvv, expiry, number. */
    public android.widget.EditText getCvv() {
        return (android.widget.EditText) title;
    }

    public android.widget.EditText getCardExpiration() {
        return (android.widget.EditText) subtitle;
    }

    /**
     * Reads the same field as getCardExpiration but returns it as a plain View with no cast.
     */
    public View getExpiryDateField() {
        return subtitle;
    }

    public android.widget.EditText getCardNumber() {
        return (android.widget.EditText) footer;
    }
}
