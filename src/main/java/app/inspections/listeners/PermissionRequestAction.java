package app.inspections.listeners;

import Ki.H_2;

import T0.s0_2;

import com.solbetor.hcssmobile.dialogs.EquipmentDialog;
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity;

import Xi.a_2;

public final class PermissionRequestAction implements a_2 {
   public final int kind;
   public final Object target;

   public PermissionRequestAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * kind selects both the action and the required type of target: 0 an InspectionsActivity, 1 an
    * s0_2, any other value an EquipmentDialog.
    */
   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            ((InspectionsActivity)this.target).permissionLauncher.a("android.permission.CAMERA");
            return H_2.a;
         case 1:
            ((s0_2)this.target).setValue(Boolean.FALSE);
            return H_2.a;
         default:
            ((EquipmentDialog)this.target).scanLauncher.a("android.permission.CAMERA");
            return H_2.a;
      }
   }
}
