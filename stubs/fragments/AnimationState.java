// Stand-in for fragment's DefaultSpecialEffectsController.AnimationInfo (package-private) as the copied cancel listener (TemplateStore kind 5) uses it: runs the given completion once.
package fragments;

public class AnimationState {

    public final Runnable onComplete;

    private boolean completed;

    public AnimationState(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void complete() {
        if (!completed) {
            completed = true;
            onComplete.run();
        }
    }
}
