/*
 * A composable block that passes the LabelVector icon to MeetingDao2.icon, with the stored text as
 * its description and the stored colour, unless the composer may skip.
 */
package app.ui3;

import kotlin.Unit;
import filled.LabelVector;
import material.MeetingDao2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import vector.VectorIcon;

public final class TextLabel implements Function2 {
    public final String text;
    public final long color;

    public TextLabel(String text, long color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Draws when the low two bits are anything other than 2 (3, for example), or whenever the
        // composer cannot skip.
        if ((flags & 3) != 2 || !c.getSkipping()) {
            VectorIcon icon = LabelVector.get();
            MeetingDao2.icon(icon, text, null, color, c, 0, 4);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
