/*
 * Subclass of Error, so handlers that catch only Exception do not catch it.
 */
package lib.page.core

class MessageError(message: String): Error(message)
