package com.solbetor.hcssmobile.forms.detail;

import app.forms.detail.PickerDialogKt;
import app.chat5.FragmentRemoveAction;

import kotlin.Unit;

public final class MultiSelectPickerContent implements kotlin.jvm.functions.Function2 {
   public final MultiSelectPickerFragment fragment;

   public MultiSelectPickerContent(MultiSelectPickerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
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
         // The dismiss action is rebuilt only when k reports a change or f returns androidx.compose.runtime.Composer.Companion.getEmpty();
         // otherwise the stored action is reused.
         if (changed || dismissAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            dismissAction = new FragmentRemoveAction(fragment, 1);
            composer.A(dismissAction);
         }
         kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissAction;
         composer.z();
         PickerDialogKt.PickerDialog(pickerItem, fragment.selectedValues, onDismiss, null, composer, 0);
      }
      return Unit.INSTANCE;
   }
}
