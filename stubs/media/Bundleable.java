// Stand-in for ExoPlayer's Bundleable as BundleDispatcher's copied CREATORs return it: an object that can be rebuilt from a Bundle.
package media;

public interface Bundleable {
}
