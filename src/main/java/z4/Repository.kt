/*
 * Declares the Repository interface and DefaultRepository, which implements it without adding
 * members.
 */
package z4

interface Repository

class DefaultRepository : Repository
