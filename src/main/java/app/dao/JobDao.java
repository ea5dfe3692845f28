package app.dao;

import F3.y_2;

import vi.c_2;

import java.util.ArrayList;

public interface JobDao {
    ArrayList findAll();

    /**
     * Returns a list, so callers must handle zero or several jobs sharing a guid.
     */
    ArrayList findByGuid(String guid);

    ArrayList findByIdAndType(long businessUnitId, String jobType);

    void deleteById(long id);

    y_2 findById(long id);

    c_2 findByNames(String jobIdQuery, String businessUnitName);
}
