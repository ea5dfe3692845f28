package app.dao;

import F3.i_2;
import F3.s_2;
import J3.g_2;
import app.model3.Photo;

public final class PhotoDeleter extends i_2 {
    public PhotoDeleter(s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `photo` WHERE `_id` = ?";
    }

    @Override
    public final void d(g_2 connection, Object object) {
        Photo photo = (Photo) object;
        // Only the id matters for the delete; a null id takes the G branch instead of a long at
        // placeholder 1.
        Long l = photo.id;
        if (l == null) {
            connection.G(1);
        } else {
            connection.t(1, l.longValue());
        }
    }
}
