package app.filemanager

/**
 * A fixed list of colours (ARGB ints) that rows pick from by index.
 */
class ColorPalette(val colors: List<Int>)
