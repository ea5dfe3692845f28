/*
 * Builds a snapshot of the signed-in user's profile from the user data stored on an Android
 * account. fromContext finds the account through AccountUtils and passes it to fromAccount, which
 * reads each field from AccountManager by its key. The result holds the values as they were read
 * and does not follow later changes to the account. JvmField and JvmStatic let Java callers reach
 * the fields and factory methods directly.
 */
package com.solbetor.hcssmobile.businessobjects

import account.AccountUtils
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

data class AccountUser(
    @JvmField val userGuid: String?,
    @JvmField val companyGuid: String?,
    @JvmField val passCode: String?,
    val businessUnitName: String?,
    @JvmField val emailAddress: String?,
    val firstName: String?,
    val lastName: String?,
    val employeeCode: String?,
    val companyName: String?,
    val isAcigCompany: Boolean,
    val profilePhotoUrl: String?,
    @JvmField
    val isDemoUser: Boolean
) {
    companion object AccountUserFactory {
        @JvmStatic
        fun fromContext(context: Context): AccountUser {
            val account = AccountUtils.getAccount(context)

            return fromAccount(context, account)
        }

        @JvmStatic
        fun fromAccount(context: Context, account: Account): AccountUser {
            val accountManager = AccountManager.get(context)

            return AccountUser(
                userGuid = accountManager.getUserData(account, "key_user_id"),
                companyGuid = accountManager.getUserData(account, "key_company_id"),
                passCode = accountManager.getUserData(account, "key_pass_code"),
                businessUnitName = accountManager.getUserData(
                    account,
                    "key_business_unit_name"
                ),
                emailAddress = accountManager.getUserData(
                    account,
                    "key_email_address"
                ),
                firstName = accountManager.getUserData(account, "key_first_name"),
                lastName = accountManager.getUserData(account, "key_last_name"),
                employeeCode = accountManager.getUserData(account, "key_employee_code"),
                companyName = accountManager.getUserData(account, "key_company_name"),
                isAcigCompany = accountManager.getUserData(
                    account,
                    "key_is_acig_company"
                ).toBoolean(),
                profilePhotoUrl = accountManager.getUserData(
                    account,
                    "key_profile_photo_url"
                ),
                isDemoUser = accountManager.getUserData(
                    account,
                    "key_is_demo_user"
                ).toBoolean()
            )
        }
    }
}
