/*
 * Holds shared composable lambda instances, each made by composableLambdaInstance with its own
 * fixed key and tracked set to false. Two of them wrap TextButtonContentOne and
 * TextButtonContentTwo, which show the Go and Cancel strings. The title and the three tab labels
 * each render one string resource in a Text.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R

object IncidentDetailComposables2 {
    /**
     * Button row content showing the Go string.
     */
    @JvmField
    val textButtonLambdaOne: ComposableLambda = composableLambdaInstance(-1490370054, false, TextButtonContentOne)

    /**
     * Button row content showing the Cancel string.
     */
    @JvmField
    val textButtonLambdaTwo: ComposableLambda = composableLambdaInstance(-1418292419, false, TextButtonContentTwo)

    /** The delete dialog's confirm label. */
    @JvmField
    val deleteButtonLabel: ComposableLambda = composableLambdaInstance(-1526864826, false, DeleteButtonLabel)

    /**
     * These plain composables must stay declared before the fields that wrap them. Object
     * properties initialize in textual order, so moving them later would hand null blocks to
     * composableLambdaInstance.
     */
    private val title: @Composable () -> Unit = { Text(stringResource(R.string.incident_detail_title)) }

    private val detailsLabel: @Composable () -> Unit = { Text(stringResource(R.string.incident_tab_details)) }

    private val contactLabel: @Composable () -> Unit = { Text(stringResource(R.string.incident_tab_contact)) }

    private val formsLabel: @Composable () -> Unit = { Text(stringResource(R.string.incident_tab_forms)) }

    /** The incident detail's top bar title. */
    @JvmField
    val topBarTitle: ComposableLambda = composableLambdaInstance(1653408452, false, title)

    /** The labels of the incident detail's three tabs (details, contact, forms). */
    @JvmField
    val detailsTabLabel: ComposableLambda = composableLambdaInstance(-1023145327, false, detailsLabel)

    @JvmField
    val contactTabLabel: ComposableLambda = composableLambdaInstance(1375420536, false, contactLabel)

    @JvmField
    val formsTabLabel: ComposableLambda = composableLambdaInstance(-520981831, false, formsLabel)
}
