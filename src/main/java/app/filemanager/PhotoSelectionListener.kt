package app.filemanager

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The photo selected on the photo screen, shared by its grid and its pager. -2 means nothing is
 * selected. Subscribers get the current id at once and every id set after it.
 */
class PhotoSelectionListener {
    val subject: BehaviorSubject<Long> = BehaviorSubject.createDefault(-2L)

    var selectedId: Long = -2L
        private set

    /** True when the last selection asked the pager to move to it with a smooth scroll. */
    var smoothScroll: Boolean = false
        private set

    fun setSelected(id: Long, smoothScroll: Boolean) {
        selectedId = id
        this.smoothScroll = smoothScroll
        subject.onNext(id)
    }

    fun subscribe(consumer: Consumer<Long>): Disposable = subject.subscribe(consumer)
}
