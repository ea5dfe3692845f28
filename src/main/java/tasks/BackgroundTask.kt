package tasks

import androidx.appcompat.app.AppCompatActivity
import androidx.loader.content.AsyncTaskLoader

/**
 * A loader that runs doInBackground off the main thread, then lets onFinished settle the result
 * through onSuccess (the value delivered to the loader's callbacks) or onFailure (null).
 */
abstract class BackgroundTask(activity: AppCompatActivity) : AsyncTaskLoader<String?>(activity) {
    private var result: String? = null

    abstract fun doInBackground(): String?

    abstract fun onFinished()

    fun onSuccess(value: String?) {
        result = value
    }

    fun onFailure() {
        result = null
    }

    override fun onStartLoading() {
        forceLoad()
    }

    override fun loadInBackground(): String? {
        result = null
        doInBackground()
        onFinished()
        return result
    }
}
