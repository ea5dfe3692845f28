/*
 * Activity result contract that runs an AppAuth end-session (logout) request and reports whether
 * it succeeded. Auth state and configuration are read once, at construction. createIntent builds a
 * custom-tab intent, getSynchronousResult returns false at once when there is no end-session
 * endpoint, and parseResult resets the stored auth state on RESULT_OK.
 */
package app.logout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solbetor.hcssmobile.utility.BaseActivity
import auth.AuthConfig
import auth.AuthStateManager
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.EndSessionRequest

class EndSessionContract(private val activity: BaseActivity): ActivityResultContract<Void?, Boolean>() {
   private val authStateManager = AuthStateManager.getInstance(activity);
   private val endSessionProvider: AuthConfig = authStateManager.getAuthConfig()
   /**
    * Prefers the token response's id token, then the authorization response's. It is null if the
    * state holds an authorization exception or neither response has an id token.
    */
   private val idTokenHint = authStateManager.getAuthState().takeIf { it.authorizationException == null }?.let { authState ->
      authState.lastTokenResponse?.idToken ?: authState.lastAuthorizationResponse?.idToken
   }
   private val configuration = endSessionProvider.getServiceConfiguration()
   override fun createIntent(context: Context, input: Void?): Intent {
      val request = EndSessionRequest.Builder(configuration)
         .setIdTokenHint(idTokenHint)
         .setPostLogoutRedirectUri(endSessionProvider.logoutRedirectUri)
         .build()
      val authorizationService = AuthorizationService(context)
      val intent = authorizationService.getEndSessionRequestIntent(request, authorizationService.createCustomTabsIntentBuilder().build())
      // Disposed right after building the intent, since the intent is already complete.
      authorizationService.dispose()
      return intent
   }

   override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
      if(configuration.endSessionEndpoint == null) {
         return SynchronousResult(false)
      }
      return null
   }

   override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
      if(resultCode == Activity.RESULT_OK) {
         authStateManager.run {
            val currentState = getAuthState()
            // Requires a service configuration in the current state. Tokens are dropped, and only
            // any registration response is carried over.
            val resetState = AuthState(currentState.authorizationServiceConfiguration!!)
            if(currentState.lastRegistrationResponse != null) {
               resetState.update(currentState.lastRegistrationResponse)
            }
            AuthStateManager.getInstance(activity).saveAuthState(resetState)
         };

         return true
      }
      return false
   }
}
