/*
 * Final class with an empty body: no fields, methods or behavior.
 */
package lib.page.core;

public final class ReservedHolderG {}
