package app.chat5;

/**
 * The panes the chat screen opens over its channel list: the selected channel and the user's
 * profile photo.
 */
public enum ChatPane {
    SELECTED_CHANNEL,
    PROFILE_PHOTO
}
