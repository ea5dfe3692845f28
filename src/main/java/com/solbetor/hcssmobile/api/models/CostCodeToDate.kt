package com.solbetor.hcssmobile.api.models

import com.google.gson.annotations.SerializedName

/**
 * A job cost code's quantity to date, read from the HeavyJob cost code list; CoreSyncWorker
 * writes it to the ToDate column of the stored cost code with the same code.
 */
data class CostCodeToDate(
        @SerializedName("Code")
        val code: String? = null,

        @SerializedName("ToDate")
        val toDate: Float? = null
)
