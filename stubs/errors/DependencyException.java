// Stand-in for Firebase components' DependencyException (not served), thrown by the dead
// ComponentHolder copy for an undeclared dependency.
package errors;

public class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
