/*
 * Declares how one attachment picker tab works. It supplies a style, renders its content from the
 * current attachments, selection, actions and picker state inside a Compose Composer, and renders
 * a placeholder from two flags.
 */
package chat.compose.attachments;

import androidx.compose.runtime.Composer;

import java.util.List;

import pickerstate.PickerState;

import style.TabStyle;

import tabs.TabActions;
import tabs.TabSelection;

public interface AttachmentsPickerTabContent {

    TabStyle getTabStyle();

    void renderTab(
            List attachments,
            TabSelection offset,
            TabActions count,
            PickerState currentPickerState,
            Composer value,
            int getError
    );

    void renderPlaceholder(boolean enabled, boolean visible, Composer value, int getError);
}
