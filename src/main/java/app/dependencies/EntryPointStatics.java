package app.dependencies;

/** Read before the URL handlers are built so this class is initialised first. */
public final class EntryPointStatics {
    public static int flag;

    private EntryPointStatics() {
    }
}
