/*
 * Base activity that registers a context-available listener in its constructor. It injects itself
 * through the generated component at most once, guarded by the injected flag.
 */
package com.solbetor.hcssmobile.forms.add;

import com.solbetor.hcssmobile.utility.BaseActivity;

import app.forms.add.AddFormsComponent;
import app.forms.add.AddFormsContextListener;

public abstract class Hilt_AddFormsActivity extends BaseActivity {
 public boolean injected = false;
 public Hilt_AddFormsActivity() {
 super();
 addOnContextAvailableListener ( new AddFormsContextListener ( this ) );
 }
 @Override
 public final void inject ( ) {
 if ( injected ) return ;
 injected = true ;
 ( ( AddFormsComponent ) generatedComponent ( ) ).injectAddFormsActivity ( ( AddFormsActivity ) this );
 }
}
