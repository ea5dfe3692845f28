/*
 * An Exception subclass that carries only a message and no cause.
 */
package app.json

class JsonAdapterException(message: String) : Exception(message)
