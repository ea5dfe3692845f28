package app.dao;

import F3.j_2;
import F3.s_2;
import J3.g_2;

import app.model3.ResourceLink;

public final class TimeCardJobInsertionAdapter extends j_2 {
    @Override
    public final void d(g_2 statement, Object o) {
        ResourceLink entity = (ResourceLink) o;
        statement.t(1, entity.timeCardId);
        statement.t(2, entity.jobId);
    }

    @Override
    public final String b() {
        // OR IGNORE skips a row that breaks a constraint instead of failing the insert. Index 1 is
        // time_card_id and index 2 is job_id.
        return "INSERT OR IGNORE INTO `ixnotia_job` (`time_card_id`,`job_id`) VALUES (?,?)";
    }

    public TimeCardJobInsertionAdapter(s_2 database) {
        super(database);
    }
}
