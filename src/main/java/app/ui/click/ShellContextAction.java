/*
 * ContextAction that, when run with a Context, returns the result of Global.c on the stored global
 * object and that Context.
 */
package app.ui.click;

import external.sdk.pendo.io.mozilla.javascript.Context;
import external.sdk.pendo.io.mozilla.javascript.ContextAction;
import external.sdk.pendo.io.mozilla.javascript.tools.shell.Global;

public final class ShellContextAction implements ContextAction {
    public final Object global;

    public ShellContextAction(Object global) {
        this.global = global;
    }

    @Override
    public Object run(Context context) {
        // The stored Object is cast to Global, so any other type throws ClassCastException.
        return Global.c((Global) global, context);
    }
}
