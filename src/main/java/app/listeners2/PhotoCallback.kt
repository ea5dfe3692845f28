package app.listeners2

import app.incidents.selection.ActionCallback
import android.net.Uri
import android.os.Environment
import colorspace.DoubleTransfer
import colorspace.TransferParameters
import com.solbetor.hcssmobile.fragments.PhotosFragment
import com.solbetor.hcssmobile.ixnotia.HoursReportFragment
import fetch.DataFetcher
import fetch.FetchTask
import futures.FutureAdapter
import java.io.File
import app.model3.BusinessUnit
import results.ResultCallback
import rx.ValueConsumer
import sdk.pendo.io.PendoInternal
import sdk.pendo.io.models.SessionData

class PhotoCallback(target: Any, kind: Int) : ResultCallback, ValueConsumer, FutureAdapter.Resolver, DoubleTransfer, sdk.pendo.io.d6.e_2, sdk.pendo.io.d6.j_2 {
    @JvmField
    val target: Any = target

    @JvmField
    val kind: Int = kind

    override fun attachCompleter(completer: FutureAdapter.Completer?): Any? {
        val request = target as DataFetcher.Request
        // Returns at once; the fetch task holds the completer and runs on the owner's executor.
        request.`this$0`.executor.execute(FetchTask(request, completer, 0))
        return "fetchData"
    }

    override fun onResult(result: Any?) {
        // Nothing is added when the camera reports no picture.
        val pictureTaken = result as Boolean
        if (pictureTaken) {
            val photosFragment = target as PhotosFragment
            // Only the file name of the capture URI is kept; the path is rebuilt under the
            // pictures directory, so the file must live there.
            val lastPathSegment: String = photosFragment.photoUri?.lastPathSegment!!
            val imgPath = Uri.fromFile(
                File((photosFragment.requireActivity()
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES)), lastPathSegment)
            )
                .toString()
            photosFragment.addPhoto(imgPath)
        }
    }

    override fun accept(value: Any?) {
        when (this.kind) {
            // Kind 1 stores the chosen business unit, null included, then rebuilds the report.
            1 -> {
                val e = value as BusinessUnit?
                val fragment = target as HoursReportFragment
                fragment.businessUnit = e
                fragment.refreshReport()
                return
            }

            4 -> (target as ActionCallback).invoke(value)
            else -> PendoInternal.m(target as SessionData, value as String?)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any?): Boolean {
        return sdk.pendo.io.f9.j_2.p(target as Function1<Any?, Any?>, value)
    }

    override fun evaluate(x: Double): Double {
        val config = target as TransferParameters
        val b = config.b
        val e = config.e
        val d = config.d
        // Same curve as the other transfer, with f offsetting x on the power side and g on the
        // linear side. Example: a=1, b=2, c=0, f=1 turns 5 into 2 above e·d.
        return if (x >= e * d) (Math.pow(
            x - config.f,
            1.0 / config.a
        ) - config.c) / b else (x - config.g) / d
    }
}
