/*
 * Pairs a final int a with a final String b.
 */
package c2;

public final class e_2 {
    public final int a;
    public final String b;

    public e_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
