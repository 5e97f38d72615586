/*
 * Holds one size value, fixed when the object is built.
 */
package lists;

public final class ListHolder {
   public final int size;

   public ListHolder(int size) {
      this.size = size;
   }
}
