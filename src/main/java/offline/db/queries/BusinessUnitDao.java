package offline.db.queries;

/**
 * A chat command of one channel type, as a row of command_inner_entity.
 */
public class BusinessUnitDao {
    public String name;

    public String description;

    public String args;

    public String set;

    public String channelType;

    public long id;
}
