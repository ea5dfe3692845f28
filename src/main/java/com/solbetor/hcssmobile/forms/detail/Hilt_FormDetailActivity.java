/*
 * Base activity that registers its injector listener in the constructor. It injects itself at most
 * once, through the component cast to FormDetailInjector.
 */
package com.solbetor.hcssmobile.forms.detail;

import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class Hilt_FormDetailActivity extends BaseActivity {
 public boolean injected = false;
 public Hilt_FormDetailActivity() {
 super();
 addOnContextAvailableListener ( new FormDetailInjector2 ( this ) );
 }
 @Override
 public final void inject ( ) {
 if ( injected ) return ;
 injected = true ;
 ( ( FormDetailInjector ) generatedComponent ( ) ).inject ( ( FormDetailActivity ) this );
 }
}
