/*
 * Holds five b1.a_2 values, each wrapping one lambda object from this package with false and a
 * fixed integer key, so callers share these instances.
 */
package com.solbetor.hcssmobile.incidents.detail

object IncidentDetailComposables3 {

    @JvmField
    val photoCameraIcon: b1.a_2 = b1.a_2(false, -1489626239, PhotoCameraIconLambda)

    @JvmField
    val photoIcon: b1.a_2 = b1.a_2(false, -1277613142, PhotoIconLambda)

    @JvmField
    val deleteButtonContent: b1.a_2 = b1.a_2(false, -1526864826, DeleteTextButtonLambda)

    @JvmField
    val cancelButtonContent: b1.a_2 = b1.a_2(false, 141032745, CancelTextButtonLambda)

    @JvmField
    val confirmText: b1.a_2 = b1.a_2(false, -1945501912, ConfirmTextLambda)
}
