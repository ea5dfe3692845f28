package com.solbetor.hcssmobile.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import chat.theme.ChatLoadingScaffolds;

public final class ChatScreenContent implements Function2 {
  public final ChatActivity activity;

  public ChatScreenContent(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Same skip rule as ChatScreenLauncher: low two bits equal to 2 plus composer.s().
    if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
      composer.v();
    } else {
      // Only the trailing content lambda, wrapping ChatScreenLauncher, is supplied; every other
      // argument is null or false.
      ChatLoadingScaffolds.LoadingScaffold(
          false,
          false,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          false,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          false,
          null,
          false,
          null,
          null,
          null,
          null,
          null,
          b1.b_2.c(1472001042, new ChatScreenLauncher(this.activity), composer),
          composer,
          0,
          0,
          12582912,
          134217727);
    }
    return Unit.INSTANCE;
  }
}
