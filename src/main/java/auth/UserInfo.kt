/*
 * An immutable value pairing a user's id with their user name.
 */
package auth

data class UserInfo(val userId: String, val userName: String)
