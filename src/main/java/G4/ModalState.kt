/*
 * Declares an empty class, ModalState, with no state or behavior.
 */
package G4

class ModalState
