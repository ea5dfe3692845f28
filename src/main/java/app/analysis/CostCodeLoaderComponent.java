/*
 * Declares no members. CostCodeLoader looks up its parent interface through Hilt EntryPoints.
 */
package app.analysis;

public interface CostCodeLoaderComponent extends CostCodeLoader.CostCodeLoaderEntryPoint {
}
