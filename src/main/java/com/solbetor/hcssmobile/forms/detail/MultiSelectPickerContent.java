/*
 * Compose content for the multi-select picker fragment. It shows a PickerDialog for the fragment's
 * question and picker state, with a dismiss callback remembered in the composition.
 */
package com.solbetor.hcssmobile.forms.detail;

import app.forms.detail.PickerDialogKt;
import app.chat5.FragmentRemoveAction;
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem;

import kotlin.Unit;

public final class MultiSelectPickerContent implements kotlin.jvm.functions.Function2 {
   public final MultiSelectPickerFragment fragment;

   public MultiSelectPickerContent(MultiSelectPickerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      // When this check passes, the composer skips to the group end and nothing new is emitted for
      // this content.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         MultiSelectPickerFragment fragment = this.fragment;
         FormFieldItem.FormFieldValue pickerItem = fragment.getQuestion();
         composer.startReplaceGroup(212870196);
         // composer.changed(fragment) compares against the fragment seen in the previous
         // composition, so the remembered callback is tied to the fragment instance.
         boolean changed = composer.changed(fragment);
         Object dismissAction = composer.rememberedValue();
         // The dismiss action is rebuilt only when k reports a change or f returns androidx.compose.runtime.Composer.Companion.getEmpty();
         // otherwise the stored action is reused.
         if (changed || dismissAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            dismissAction = new FragmentRemoveAction(fragment, 1);
            composer.updateRememberedValue(dismissAction);
         }
         kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) dismissAction;
         composer.endReplaceGroup();
         PickerDialogKt.PickerDialog(pickerItem, fragment.getPickerState(), onDismiss, null, composer, 0, 8);
      }
      return Unit.INSTANCE;
   }
}
