package app.chatui

/** The message screen's attachments, shown loading while a pick is on its way. */
fun interface AttachmentsView {
    fun setLoading(loading: Boolean)
}
