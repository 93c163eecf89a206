// Stand-in for Glide's EngineJobListener (package-private), named by the dead ComponentHolder copy
// (kind 1, Engine.EngineJobFactory).
package engine;

public interface JobListener {
}
