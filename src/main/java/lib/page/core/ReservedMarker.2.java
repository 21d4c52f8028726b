/*
 * Empty interface declaring no methods or constants to implement.
 */
package lib.page.core;

public interface ReservedMarker {}
