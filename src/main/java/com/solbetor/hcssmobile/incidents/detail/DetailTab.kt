package com.solbetor.hcssmobile.incidents.detail

/**
 * The incident detail's bottom-sheet pages: the bottom bar's buttons open one, and the sheet
 * shows its content.
 */
enum class DetailTab {
    PHOTOS,
    ATTACHMENTS,
    NOTES,
}
