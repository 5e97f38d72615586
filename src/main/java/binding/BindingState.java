/*
 * An empty class with no fields or methods, so it holds no state.
 */
package binding;

public final class BindingState {
}
