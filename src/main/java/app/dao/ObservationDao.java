package app.dao;

import app.model3.MaintenanceRequest;
import app.model3.MaintenanceRequestPhoto;
import java.util.ArrayList;

/**
 * Several lookups come in two forms for the same key: an ArrayList read and a kotlinx.coroutines.flow.Flow read.
 * insertEntry returns a long, while insertItem returns nothing for the same MaintenanceRequest
 * argument.
 */
public interface ObservationDao {
    void deleteById(long j);

    void deleteItem(MaintenanceRequestPhoto maintenanceRequestPhoto);

    ArrayList<MaintenanceRequest> findAllByJobId(long j);

    ArrayList<MaintenanceRequest> findAllByParentId(long j);

    ArrayList<MaintenanceRequestPhoto> findAllByRequestId(long j);

    ArrayList<MaintenanceRequest> findListByParentId(long j);

    kotlinx.coroutines.flow.Flow findFlowByDateRange(String str, String str2);

    kotlinx.coroutines.flow.Flow findFlowById(long j);

    kotlinx.coroutines.flow.Flow findFlowByJobId(long j);

    kotlinx.coroutines.flow.Flow findFlowByParentId(long j);

    kotlinx.coroutines.flow.Flow findFlowByRequestId(long j);

    androidx.lifecycle.LiveData findSummaryById(long j);

    long insertEntry(MaintenanceRequest maintenanceRequest);

    void insertItem(MaintenanceRequest maintenanceRequest);

    void insertRecord(MaintenanceRequestPhoto maintenanceRequestPhoto);

    void updateItem(MaintenanceRequestPhoto maintenanceRequestPhoto);

    void updateRecord(MaintenanceRequest maintenanceRequest);
}
