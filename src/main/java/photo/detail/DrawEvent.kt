package photo.detail

/**
 * Posted on the photo screen's bus when drawing on a photo ends.
 */
enum class DrawEvent {
    DRAW_DISABLED
}
