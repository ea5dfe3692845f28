/*
 * Innermost chat lambda: it renders ChatScreen and gives it a finish callback built around the
 * activity. The callback is cached in the composition and rebuilt only when the activity reference
 * changes, so recompositions reuse one ActivityFinishAction.
 */
package com.solbetor.hcssmobile.chat;

import androidx.compose.runtime.Composer;

import app.chat5.ActivityFinishAction;
import app.chat5.ChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatScreenLauncher implements Function2 {
  public final ChatActivity activity;

  public ChatScreenLauncher(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      composer.startReplaceGroup(-900582113);
      boolean changed = composer.changed(this.activity);
      Object remembered = composer.rememberedValue();
      // Composer.Companion.getEmpty() marks a slot with nothing stored yet, so the first
      // composition always builds the action.
      if (changed || remembered == Composer.Companion.getEmpty()) {
        remembered = new ActivityFinishAction(this.activity);
        composer.updateRememberedValue(remembered);
      }
      Function0 onFinish = (Function0) remembered;
      composer.endReplaceGroup();
      ChatScreenKt.ChatScreen(null, onFinish, composer, 0);
    }
    return Unit.INSTANCE;
  }
}
