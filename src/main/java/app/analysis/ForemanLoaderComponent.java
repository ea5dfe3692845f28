/*
 * Declares no members. ForemanListLoader looks up its parent interface through Hilt EntryPoints.
 */
package app.analysis;

public interface ForemanLoaderComponent extends ForemanListLoader.ForemanLoaderEntryPoint {
}
