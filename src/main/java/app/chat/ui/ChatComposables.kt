/*
 * Exposes one composable lambda, built through b1.a_2 with a fixed key, that draws an Icon from a
 * drawable resource, with its content description taken from H0.k1_2.f and its tint taken from the
 * iconTint of LocalStreamColors.
 */
package app.chat.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import chat.theme.ChatLoadingScaffolds
import chat.theme.StreamColors

object ChatComposables {

    // Icon with its description, tinted with the theme's icon color.
    @JvmField
    val ErrorStateContent = b1.a_2(false, 340973758, { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            Icon(
                painterResource(2131231853, composer, 0),
                H0.k1_2.f(composer, 2132019555),
                null,
                (composer.consume(ChatLoadingScaffolds.LocalStreamColors) as StreamColors).iconTint,
                composer,
                8,
                4
            )
        } else {
            // This is reached only when the masked changed bits equal 2 and the composer is
            // skipping, so the previous output is kept.
            composer.skipToGroupEnd()
        }
        Unit
    })
}
