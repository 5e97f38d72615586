package activity

/**
 * Marks an activity that never becomes the current activity and is left out of the foreground
 * count.
 */
interface UntrackedActivity
