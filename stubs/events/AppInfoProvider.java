// Stand-in for Firebase measurement's app info source used by its config (not served).
package events;

public interface AppInfoProvider {
}
