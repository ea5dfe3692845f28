package com.solbetor.hcssmobile.businessobjects

import app.model3.AssociatedPhoto
import app.model3.Employee
import java.io.Serializable
import java.util.UUID

/**
 * The near-miss form's state (date in Unix seconds). Each choice defaults to an empty option
 * rather than null, so callers need not check them for null.
 */
class NearMissRecord(
    var isPotentialSif: Boolean? = null,
    var date: Int = 0,
    var summary: String = "",
    var location: String = "",
    var reporterName: String = "",
    var employees: ArrayList<Employee> = ArrayList(),
    val photos: ArrayList<AssociatedPhoto> = ArrayList(),
    var leadingIndicator: SelectedOption = SelectedOption(),
    var severity: SelectedOption = SelectedOption(),
    var probability: SelectedOption = SelectedOption(),
    var exposure: SelectedOption = SelectedOption(),
    var unsafeAct: SelectedOption = SelectedOption(),
    var unsafeCondition: SelectedOption = SelectedOption(),
    var equipmentIssue: SelectedOption = SelectedOption(),
    var actionTaken: SelectedOption = SelectedOption(),
    var occupation: SelectedSafetyOption = SelectedSafetyOption(),
    var category: SelectedSafetyOption = SelectedSafetyOption(),
    var lifeSavingCommitment: SelectedSafetyOption = SelectedSafetyOption(),
): Serializable {
    /**
     * Random for each new instance, so two drafts with equal fields still differ. As a field, it
     * is saved and restored along with the draft.
     */
    val unique = UUID.randomUUID().toString()
}
