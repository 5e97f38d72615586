/*
 * Holds one mutable static int, shared by the whole process.
 */
package app.dependencies;

public final class ComponentRegistry {
    public static int count;
}
