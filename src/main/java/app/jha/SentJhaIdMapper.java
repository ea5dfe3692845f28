/*
 * Maps a form id to the owning tab DAO's observable of that form, for use where a Function is
 * expected; the input must be a Long.
 */
package app.jha;

import com.solbetor.hcssmobile.safety.jha.SentJHAListTab;

import java.util.function.Function;

public final class SentJhaIdMapper implements Function {

    public final SentJHAListTab owner;

    public SentJhaIdMapper(SentJHAListTab sentJHAListTab) {
        this.owner = sentJHAListTab;
    }

    @Override
    public Object apply(Object o) {
        Long id = (Long) o;
        return owner.safetyDao.observeFormById(id);
    }
}
