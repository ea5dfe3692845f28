/*
 * Declares the job queries: the list lookups return an ArrayList directly, while findById gives a
 * LiveData and findByNames a Flow for observing results.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.Flow;
import java.util.ArrayList;

public interface JobDao {
    ArrayList findAll();

    ArrayList findByGuid(String guid);

    ArrayList findByIdAndType(long businessUnitId, String jobType);

    void deleteById(long id);

    LiveData findById(long id);

    Flow findByNames(String jobIdQuery, String businessUnitName);
}
