// Stand-in for Play services' OnSuccessListener (not served).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
