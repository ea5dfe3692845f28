/*
 * Outermost of the three chat lambdas. It renders ChatLoadingIndicators.Container with a
 * remembered ChatScreenContent, which adds the theme and hosts ChatScreenLauncher and the chat
 * screen. The activity reference is passed unchanged down the chain.
 */
package com.solbetor.hcssmobile.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme.ChatLoadingIndicators;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatScreenHost implements Function2 {
  public final ChatActivity activity;

  public ChatScreenHost(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Same skip test as the inner chat lambdas.
    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // An empty replace group is opened and closed before the container is emitted.
      composer.startReplaceGroup(-561802881);
      composer.endReplaceGroup();
      ChatLoadingIndicators.Container(
          false,
          (Function2) ComposableLambdaKt.rememberComposableLambda(1796086651, true, new ChatScreenContent(this.activity), composer, 54),
          composer,
          48,
          0);
    }
    return Unit.INSTANCE;
  }
}
