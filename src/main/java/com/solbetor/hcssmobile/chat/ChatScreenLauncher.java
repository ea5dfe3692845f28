package com.solbetor.hcssmobile.chat;

import androidx.compose.runtime.Composer;

import app.chat5.ActivityFinishAction;
import app.chat5.ChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatScreenLauncher implements Function2 {
  public final ChatActivity activity;

  public ChatScreenLauncher(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // When the low two bits of the flags equal 2 and composer.s() holds, only composer.v() runs.
    if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
      composer.v();
    } else {
      composer.I(-900582113);
      boolean changed = composer.H(this.activity);
      Object remembered = composer.f();
      // A new finish action is built only when the activity changed or nothing is stored yet.
      if (changed || remembered == Composer.a_2.a) {
        remembered = new ActivityFinishAction(this.activity);
        composer.A(remembered);
      }
      Xi.a_2 onFinish = (Xi.a_2) remembered;
      composer.z();
      ChatScreenKt.ChatScreen(null, onFinish, composer, 0);
    }
    return Unit.INSTANCE;
  }
}
