package lib.page.core

/**
 * Hint state of one quiz: for each answer option ex1..ex5 (the QUIZ columns of the same names),
 * whether the hint button may still strike it out. The quiz screens start with all five true,
 * switch off the correct option so a hint never removes it, and switch off each option a hint
 * has struck.
 */
data class HintCheck(
    var ex1: Boolean,
    var ex2: Boolean,
    var ex3: Boolean,
    var ex4: Boolean,
    var ex5: Boolean
)
