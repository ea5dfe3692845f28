/*
 * Abstract accessor pair for an id and an email, implemented by EmailItem.
 */
package inspection;

public abstract class EmailItemBase {
    public abstract long getId();
    public abstract String getEmail();
}
