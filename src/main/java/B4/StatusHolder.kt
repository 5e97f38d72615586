/*
 * Holds one integer status value, fixed when the holder is built.
 */
package B4

class StatusHolder(val status: Int)
