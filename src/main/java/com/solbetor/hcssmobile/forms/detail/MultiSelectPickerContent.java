package com.solbetor.hcssmobile.forms.detail;

import app.forms.detail.PickerDialogKt;
import app.chat5.FragmentRemoveAction;

import Ki.H_2;

public final class MultiSelectPickerContent implements Xi.p_2 {
   public final MultiSelectPickerFragment fragment;

   public MultiSelectPickerContent(MultiSelectPickerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      T0.k_2 composer = (T0.k_2) composerArg;
      // When the low two bits of changedArg equal 2 and composer.s() is true, only composer.v()
      // runs and no dialog is emitted.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.s()) {
         composer.v();
      } else {
         MultiSelectPickerFragment fragment = this.fragment;
         FormFieldItem.Picker.PickerItem pickerItem = fragment.pickerItem;
         composer.I(212870196);
         boolean changed = composer.k(fragment);
         Object dismissAction = composer.f();
         // The dismiss action is rebuilt only when k reports a change or f returns T0.k_2.a_2.a;
         // otherwise the stored action is reused.
         if (changed || dismissAction == T0.k_2.a_2.a) {
            dismissAction = new FragmentRemoveAction(fragment, 1);
            composer.A(dismissAction);
         }
         Xi.a_2 onDismiss = (Xi.a_2) dismissAction;
         composer.z();
         PickerDialogKt.PickerDialog(pickerItem, fragment.selectedValues, onDismiss, null, composer, 0);
      }
      return H_2.a;
   }
}
