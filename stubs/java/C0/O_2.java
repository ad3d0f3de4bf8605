// Stand-in for a shrunk, R8-merged Compose layout helper class (its shrunk name C0.O_2), which no registry serves
// under this name: c checks one size value, and a negative size is rejected.
package C0;

public final class O_2 {
    private O_2() {
    }

    public static void c(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("size(" + value + ") must be >= 0");
        }
    }
}
