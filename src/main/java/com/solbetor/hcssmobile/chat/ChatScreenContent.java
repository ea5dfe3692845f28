/*
 * Compose lambda that wraps the chat screen in the Stream ChatTheme. ChatScreenHost creates it,
 * and each call gets a Composer and change flags. It then either skips its group or calls
 * ChatTheme with null or false for every theme argument and a remembered ChatScreenLauncher, built
 * from the same activity, as the content.
 */
package com.solbetor.hcssmobile.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import io.getstream.chat.android.compose.ui.theme.ChatThemeKt;

public final class ChatScreenContent implements Function2 {
  public final ChatActivity activity;

  public ChatScreenContent(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Skips only when the low two bits of the flags equal 2 and the composer allows skipping;
    // otherwise the theme is emitted again.
    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      ChatThemeKt.ChatTheme(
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
          (Function2) ComposableLambdaKt.rememberComposableLambda(1472001042, true, new ChatScreenLauncher(this.activity), composer, 54),
          composer,
          0,
          0,
          12582912,
          134217727);
    }
    return Unit.INSTANCE;
  }
}
