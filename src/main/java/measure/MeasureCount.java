package measure;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved count of the measure-count tool: its label, the annotation data as JSON and how many
 * annotations it counts (table measure_count_tool).
 */
@Entity(tableName = "measure_count_tool")
public class MeasureCount {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String label;

    public String dalvaLioJson;

    public int annotCount;
}
