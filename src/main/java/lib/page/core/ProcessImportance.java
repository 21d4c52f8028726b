/*
 * Process importance levels, each carrying a priority: -1, 0 or 1.
 */
package lib.page.core;

public enum ProcessImportance {
    UNKNOWN(-1),
    FOREGROUND(0),
    BACKGROUND(1);

    public int priority;

    ProcessImportance(int priority) {
        this.priority = priority;
    }
}
