package app.chat5;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The chat screen's bottom-sheet content: the selected channel's options (ChatBottomSheet). The
 * pending user is captured with the rest but the sheet does not read it.
 */
public final class ChatBottomSheetContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final ChatActivityViewModel viewModel;
    public final MutableState showLeaveDialog;
    public final MutableState selection;
    public final MutableState pendingUser;
    public final MutableState currentUser;
    public final ChannelActionHandler actions;

    public ChatBottomSheetContent(ChatActivityViewModel viewModel, MutableState showLeaveDialog, MutableState selection, MutableState pendingUser, MutableState currentUser, ChannelActionHandler actions) {
        this.viewModel = viewModel;
        this.showLeaveDialog = showLeaveDialog;
        this.selection = selection;
        this.pendingUser = pendingUser;
        this.currentUser = currentUser;
        this.actions = actions;
    }

    @Override
    public final Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // Low bits 16 mean the scope is unchanged and nothing forces the body: skip if allowed.
        if ((changed.intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ChatBottomSheetKt.ChatBottomSheet(this.viewModel, this.showLeaveDialog, this.selection, this.currentUser, this.actions, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
