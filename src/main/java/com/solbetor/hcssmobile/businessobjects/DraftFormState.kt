package com.solbetor.hcssmobile.businessobjects

import app.model3.AssociatedPhoto
import app.model3.Employee
import java.io.Serializable
import java.util.UUID

/**
 * Each reference defaults to an empty GuidReference rather than null, so callers need not check
 * them for null.
 */
class DraftFormState(
    var submitted: Boolean? = null,
    var step: Int = 0,
    var title: String = "",
    var notes: String = "",
    var status: String = "",
    var attachments: ArrayList<Employee> = ArrayList(),
    val photos: ArrayList<AssociatedPhoto> = ArrayList(),
    var primaryRef: GuidReference = GuidReference(),
    var secondaryRef: GuidReference = GuidReference(),
    var tertiaryRef: GuidReference = GuidReference(),
    var quaternaryRef: GuidReference = GuidReference(),
    var quinaryRef: GuidReference = GuidReference(),
    var senaryRef: GuidReference = GuidReference(),
    var septenaryRef: GuidReference = GuidReference(),
    var octonaryRef: GuidReference = GuidReference(),
    var sectionOne: NamedCount = NamedCount(),
    var sectionTwo: NamedCount = NamedCount(),
    var sectionThree: NamedCount = NamedCount(),
): Serializable {
    /**
     * Random for each new instance, so two drafts with equal fields still differ. As a field, it
     * is saved and restored along with the draft.
     */
    val unique = UUID.randomUUID().toString()
}
