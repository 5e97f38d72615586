package app.dependencies;

import m4.m0_2;

/**
 * Each call builds a new value. Any kind above 1 gives a MenuState.
 */
public final class BooleanProviders implements Z3.a_2 {
    public final int kind;

    public BooleanProviders(int kind) {
        this.kind = kind;
    }

    @Override // Z3.a_2
    public final Object b() {
        switch (this.kind) {
            case 0:
                return m0_2.a(Boolean.FALSE);
            case 1:
                return new B4.StatusHolder(1);
            default:
                return new t5.MenuState();
        }
    }
}
