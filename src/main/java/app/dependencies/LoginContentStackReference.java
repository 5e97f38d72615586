package app.dependencies;

/** The createContentStack reference under the name the login stack manager uses. */
public final class LoginContentStackReference extends ModalContentStackReference {
    public LoginContentStackReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
