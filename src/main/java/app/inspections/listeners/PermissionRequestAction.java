/*
 * Wraps one of three no-argument actions as a Kotlin Function0. Two of them launch an
 * activity-result launcher with the camera permission string, and the third sets a MutableState to
 * false. Each action returns Unit.INSTANCE.
 */
package app.inspections.listeners;

import androidx.compose.runtime.MutableState;

import com.solbetor.hcssmobile.dialogs.EquipmentDialog;
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0<Object> {
   public final int kind;
   public final Object target;

   /**
    * The target comes first and kind second, the reverse of the field order.
    */
   public PermissionRequestAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * kind selects both the action and the required type of target: 0 an InspectionsActivity, 1 a
    * MutableState, any other value an EquipmentDialog.
    */
   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            ((InspectionsActivity)this.target).permissionLauncher.launch("android.permission.CAMERA");
            return Unit.INSTANCE;
         case 1:
            ((MutableState)this.target).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         default:
            ((EquipmentDialog)this.target).scanLauncher.launch("android.permission.CAMERA");
            return Unit.INSTANCE;
      }
   }
}
