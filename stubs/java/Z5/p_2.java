// Stand-in for the details value of a shrunk library's listener (its shrunk name Z5.p_2, no
// registry serves it under this name), handed on unread.
package Z5;

public class p_2 {
}
