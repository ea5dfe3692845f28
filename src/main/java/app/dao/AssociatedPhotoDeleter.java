package app.dao;

import F3.i_2;
import F3.s_2;
import J3.g_2;
import app.model3.AssociatedPhoto;

public final class AssociatedPhotoDeleter extends i_2 {
    public AssociatedPhotoDeleter(s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `associated_photo` WHERE `_id` = ?";
    }

    @Override
    public final void d(g_2 connection, Object object) {
        AssociatedPhoto associatedPhoto = (AssociatedPhoto) object;
        // Only the id matters for the delete; a null id takes the G branch instead of a long at
        // placeholder 1.
        Long l = associatedPhoto.id;
        if (l == null) {
            connection.G(1);
        } else {
            connection.t(1, l.longValue());
        }
    }
}
