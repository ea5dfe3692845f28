package callbacks

/**
 * Receives the cost code dialog's rows of the unfiltered query: they are shown the same way as the
 * filtered query's rows, so this is ValueCallback under the name the dialog uses for that query.
 */
typealias ForemanModel = ValueCallback
