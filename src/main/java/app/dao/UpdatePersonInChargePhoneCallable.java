/*
 * Called as a Callable, it hands the phone to the DAO's update handler between the start and end
 * of a transaction on the DAO's database, and returns kotlin.Unit as its result.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model3.Incident;

/**
 * Writes the phone number of an incident's person in charge in one transaction.
 */
public final class UpdatePersonInChargePhoneCallable implements Callable {
    public final IncidentDaoImpl dao;
    public final Incident.PersonInChargePhone phone;

    public UpdatePersonInChargePhoneCallable(IncidentDaoImpl dao, Incident.PersonInChargePhone phone) {
        this.dao = dao;
        this.phone = phone;
    }

    @Override
    public final Object call() {
        dao.__db.beginTransaction();
        try {
            dao.incidentAttachmentUpdate3_15.handle(phone);
            dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // Runs even when the handler throws; a transaction not marked successful is rolled
            // back here.
            dao.__db.endTransaction();
        }
    }
}
