package app.chat.ui3

/**
 * The colours a new topic channel is given, as ARGB for the light and the dark theme: the palette
 * of ChannelColors, its first ten swatches light and the last ten dark. A channel stores them as
 * hex text (defaultChannelColorLight / defaultChannelColorDark), read back by the channel avatar.
 */
enum class ChannelColor(val light: Long, val dark: Long) {
    Swatch1(0xFFF8A2A2, 0xFF630505),
    Swatch2(0xFFFA917A, 0xFF8B1C04),
    Swatch3(0xFFE2A27F, 0xFF6B3416),
    Swatch4(0xFFEDE287, 0xFF675E10),
    Swatch5(0xFFC0F180, 0xFF426B0E),
    Swatch6(0xFFA2E1BB, 0xFF1C5733),
    Swatch7(0xFFADF1ED, 0xFF0F5752),
    Swatch8(0xFFAFBEF4, 0xFF13266B),
    Swatch9(0xFFD7A4FF, 0xFF46017C),
    Swatch10(0xFFFFA6E6, 0xFF6F0050);

    fun lightAsHex(): String = asHex(light)

    fun darkAsHex(): String = asHex(dark)

    private fun asHex(argb: Long): String = "#%06X".format(argb and 0xFFFFFF)
}
