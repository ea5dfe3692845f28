package api

/**
 * The signed-in user as the field identity service describes them.
 */
data class FieldUserInfo(
    val userGuid: String?,
    val companyGuid: String?,
    val passCode: String?,
    val businessUnitName: String?,
    val emailAddress: String?,
    val firstName: String?,
    val lastName: String?,
    val employeeCode: String?,
    val companyName: String,
    val isAcigCompany: String?,
    val profilePhotoUrl: String?,
    val isOvertimeDisabled: String?,
    val isDoubleOvertimeDisabled: String?,
)
