package app.dao;

import app.model3.MaintenanceRequest;
import app.model3.MaintenanceRequestPhoto;
import java.util.ArrayList;

/**
 * Several lookups come in two forms for the same key: an ArrayList read and a vi.c_2 read.
 * insertEntry returns a long, while insertItem returns nothing for the same MaintenanceRequest
 * argument.
 */
public interface ObservationDao {
    void deleteById(long j);

    void deleteItem(MaintenanceRequestPhoto maintenanceRequestPhoto);

    ArrayList findAllByJobId(long j);

    ArrayList findAllByParentId(long j);

    ArrayList findAllByRequestId(long j);

    ArrayList findListByParentId(long j);

    vi.c_2 findFlowByDateRange(String str, String str2);

    vi.c_2 findFlowById(long j);

    vi.c_2 findFlowByJobId(long j);

    vi.c_2 findFlowByParentId(long j);

    vi.c_2 findFlowByRequestId(long j);

    F3.y_2 findSummaryById(long j);

    long insertEntry(MaintenanceRequest maintenanceRequest);

    void insertItem(MaintenanceRequest maintenanceRequest);

    void insertRecord(MaintenanceRequestPhoto maintenanceRequestPhoto);

    void updateItem(MaintenanceRequestPhoto maintenanceRequestPhoto);

    void updateRecord(MaintenanceRequest maintenanceRequest);
}
