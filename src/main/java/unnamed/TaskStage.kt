/*
 * Three task stages, whose ordinals follow the order START, PROGRESS, END.
 */
package unnamed

enum class TaskStage {
    START, PROGRESS, END
}
