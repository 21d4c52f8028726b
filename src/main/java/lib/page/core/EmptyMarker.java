/*
 * An empty final class with no fields, methods or state.
 */
package lib.page.core;

public final class EmptyMarker {
}
