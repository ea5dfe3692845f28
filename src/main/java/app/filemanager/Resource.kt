package app.filemanager

/**
 * Status of a request.
 */

sealed class Resource<T> {

    /**
     * The request is still running.
     */
    class Loading<T> : Resource<T>()

    /**
     *  The request has finished.
     *  @param entity the result of the request
     */

    data class Completed<T>(val entity: T) : Resource<T>()
}
