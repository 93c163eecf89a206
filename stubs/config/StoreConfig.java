// Stand-in for datatransport's EventStoreConfig (not served): only its default instance is read.
package config;

public class StoreConfig {
}
