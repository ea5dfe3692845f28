/*
 * Holds a one-entry column name array whose index 0 is Diary.ID.
 */
package diary;

public final class DiaryColumns {
    public static final String[] columnNames = new String[]{
            /*0*/"Diary.ID",
    };
}
