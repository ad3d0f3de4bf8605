// Stand-in for a shrunk library's holder (its shrunk name Z5.q_2, no registry serves it under this
// name) whose field g keeps the pending value that its listener clears before forwarding.
package Z5;

public class q_2 {
    public Object g;
}
