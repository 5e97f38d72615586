/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.api;

public final class MenuSection {
}
