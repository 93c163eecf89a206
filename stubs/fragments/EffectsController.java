// Stand-in for fragment's DefaultSpecialEffectsController (package-private) as the copied cancel listener (TemplateStore kind 5) names it: only held.
package fragments;

public class EffectsController {
}
