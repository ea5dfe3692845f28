/*
 * Casts its argument to Boolean and returns what VisualGuideBase.c gives for it; any other
 * argument type throws ClassCastException.
 */
package app.injection2

import sdk.pendo.io.actions.VisualGuideBase

class BackupHelpers : sdk.pendo.io.d6.j_2<Any?> {
  public override fun test(obj: Any?): Boolean {
    return VisualGuideBase.c(obj as Boolean)
  }
}
