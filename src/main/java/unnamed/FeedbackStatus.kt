/*
 * A fixed set of three feedback status values, with ordinals in declaration order.
 */
package unnamed

enum class FeedbackStatus {
    F,
    P,
    H
}
