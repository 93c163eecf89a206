// Stand-in for Glide's EngineResource.ResourceListener (package-private), named by the dead
// ComponentHolder copy (kind 1, Engine.EngineJobFactory).
package engine;

public interface ResourceListener {
}
