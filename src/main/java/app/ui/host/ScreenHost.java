/*
 * Adds nothing to HeavyJobInfo. The constructor passes all seven dependencies, from the
 * application context to the lifecycle, to the superclass unchanged and in the same order.
 */
package app.ui.host;

import app.coroutine.AppCoroutineScope;
import app.coroutine.UserIdentifierProvider;
import app.logging.Logger;
import app.pay.PayAdjustmentBase;

import chat.notification.icon.NotificationHandler;

import android.content.Context;

public final class ScreenHost extends HeavyJobInfo {

    public ScreenHost(Context applicationContext, AppCoroutineScope appCoroutineScope, UserIdentifierProvider currentUserIdProvider, PayAdjustmentBase payAdjustmentBase, NotificationHandler notificationHandler, Logger logger, androidx.lifecycle.h_2 lifecycle) {
        super(applicationContext, appCoroutineScope, currentUserIdProvider, payAdjustmentBase, notificationHandler, logger, lifecycle);
    }
}
