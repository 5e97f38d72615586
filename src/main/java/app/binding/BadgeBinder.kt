/*
 * Declares BadgeBinder, a class with no members, state or behavior.
 */
package app.binding

class BadgeBinder
