package com.solbetor.hcssmobile.businessobjects

import app.model3.AssociatedPhoto
import app.model3.Employee
import java.io.Serializable

/**
 * What the near-miss form holds until it is submitted; kept in the saved state. date is in Unix
 * seconds.
 */
class NearMissRecord : Serializable {
    var date: Int = 0
    var reporterName: String = ""
    var summary: String = ""
    var location: String = ""
    var leadingIndicator = SelectedOption()
    var severity = SelectedOption()
    var probability = SelectedOption()
    var exposure = SelectedOption()
    var unsafeAct = SelectedOption()
    var unsafeCondition = SelectedOption()
    var equipmentIssue = SelectedOption()
    var actionTaken = SelectedOption()
    var occupation = SelectedSafetyOption()
    var category = SelectedSafetyOption()
    var lifeSavingCommitment = SelectedSafetyOption()
    var isPotentialSif: Boolean? = null
    var employees: ArrayList<Employee> = ArrayList()
    var photos: ArrayList<AssociatedPhoto> = ArrayList()
}
