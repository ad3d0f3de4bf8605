package app.bindings;

import org.dalririx.chips.ChipTextIconView;

/**
 * Views of a filter chip row of the search results' header: its chip. kind tells which row layout
 * built it (3: the search filter chip).
 */
public final class SearchChipItemBinding {
    public final ChipTextIconView chip;
    public final int kind;

    public SearchChipItemBinding(ChipTextIconView chip, int kind) {
        this.chip = chip;
        this.kind = kind;
    }
}
