/*
 * Declares MenuState as an empty class with no members or state.
 */
package t5

class MenuState
