package H3;

/** Hash step of the data classes: (hash of v + acc) * mul. */
public final class b_2 {
    private b_2() {
    }

    public static int b(int v, int acc, int mul) {
        return (Integer.hashCode(v) + acc) * mul;
    }
}
