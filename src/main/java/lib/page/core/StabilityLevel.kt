package lib.page.core

/**
 * Three levels whose ordinals follow the declared order STABLE, FIR_UNSTABLE, IR_UNSTABLE.
 */
enum class StabilityLevel {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE;
}
