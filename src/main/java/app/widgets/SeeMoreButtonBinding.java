package app.widgets;

import org.dalririx.buttons.PrimaryButton;

/**
 * Holds the "see more" row, whose root is the button itself.
 */
public final class SeeMoreButtonBinding {
    public final PrimaryButton button;

    public SeeMoreButtonBinding(PrimaryButton button) {
        this.button = button;
    }

    public PrimaryButton getRoot() {
        return button;
    }
}
