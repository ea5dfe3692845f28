package app.dao;

public final class EntityNoteIndexDeleter extends F3.F_2 {
    public EntityNoteIndexDeleter(F3.s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Deletes at most one row; an unknown ID deletes nothing.
        return "DELETE FROM EntityNoteIndex WHERE ID=?";
    }
}
