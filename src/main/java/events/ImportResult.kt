package events

import android.os.Bundle

/**
 * Posted on the event bus by the clocked-hours import of a time card: how the import ended. A
 * missing cost code carries the job id in its extras (key "extra_job_id") when the job is known.
 */
enum class ImportResult {
    SUCCESS,
    NOTHING_TO_IMPORT,
    MISSING_COST_CODE,
    MISSING_EMPLOYEE,
    MISSING_EQUIPMENT,
    NETWORK_REQUEST_FAILED;

    var extras: Bundle = Bundle.EMPTY
        private set

    fun withExtras(extras: Bundle): ImportResult {
        this.extras = extras
        return this
    }
}
