// Stand-in for play-services-appset's AppSetIdInfo (not served): the ID and its scope (1 = app).
package ids;

public final class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
