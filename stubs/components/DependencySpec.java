// Stand-in for Firebase components' Dependency (not served), read by the dead ComponentHolder copy:
// injection 0 = direct, 1 = provider, 2 = deferred; type 2 = set.
package components;

public final class DependencySpec {
    public final QualifiedKey target;
    public final int type;
    public final int injection;

    public DependencySpec(QualifiedKey target, int type, int injection) {
        this.target = target;
        this.type = type;
        this.injection = injection;
    }
}
