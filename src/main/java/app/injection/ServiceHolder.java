/*
 * Holds an EntityDao; RepositoryViewModel reads its service to observe entities.
 */
package app.injection;

import app.dao.EntityDao;

public final class ServiceHolder {

    public final EntityDao service;

    public ServiceHolder(EntityDao service) {
        this.service = service;
    }
}
