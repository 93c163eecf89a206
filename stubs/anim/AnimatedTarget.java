// Stand-in for an unidentified library's animation target (AnimatorCallbackAdapter kind 1, dead
// copy): told once when its animation ends.
package anim;

public interface AnimatedTarget {
    void onAnimationComplete();
}
