/*
 * Holds an incident together with its related records as nested data classes: master GUIDs,
 * attachments, and recorded forms whose answers carry question info, passengers and photos.
 * Equality and hashCode cover every field, including the contents of the mutable ArrayList fields,
 * so changing a list after using an instance as a map or set key changes its hash.
 */
package incident.post

import android.net.Uri
import app.model3.AnswerType
import app.model3.Incident
import java.util.ArrayList

/**
 * Relation between [Incident] and other entities
 */

data class IncidentPostBodyRelation(
    val incident: Incident,
    val jobMasterGuid: String?,
    val recorderMasterGuid: String?,
    val personInChargeMasterGuid: String?,
    val personMostFamiliarMasterGuid: String?,
    val attachments: ArrayList<IncidentAttachmentRelation>,
    val recordedFormsRelation: ArrayList<RecordedFormRelation>,
){
    data class RecordedFormRelation(
        val id: Long,
        val guid: String?,
        val formId: Long,
        val formGuid: String,
        val formAnswers: ArrayList<FormAnswerRelation>
    ){
        /**
         * associatedPhotos is ArrayList<*>, so elements read from it are typed Any? and need a
         * cast.
         */
        data class FormAnswerRelation(
            val recodedFormId: Long,
            val questionId: Long,
            val id: Long,
            val guid: String?,
            val answer: String?,
            val formQuestion: FormQuestionInfo,
            val passengers: ArrayList<FormPassengerInfo>,
            val associatedPhotos: ArrayList<*>,
        ){
            data class FormQuestionInfo(
                val sectionId: Long,
                val guid: String,
                val answerType: AnswerType,
                val sectionGuid: String,
            )
            data class FormPassengerInfo(
                val address: String?,
                val name: String?,
                val homePhone: String?,
                val mobilePhone: String?,
            )
        }
    }

    /**
     * contentUri is required while remoteUrl may be null.
     */
    data class IncidentAttachmentRelation(
        val id: Long,
        val guid: String,
        val name: String,
        val contentUri: Uri,
        val remoteUrl: Uri?,
    )
}
