// Stand-in for appcompat's AppCompatTextViewAutoSizeHelper.Impl23 (package-private): the text
// direction is read from TextView by reflection, first-strong LTR when that fails.
package app.support;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutApi28Impl extends TextLayoutImpl {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        TextDirectionHeuristic heuristic = ReflectionHelper.invokeMethod(textView,
                TextDirectionHeuristics.FIRSTSTRONG_LTR, "getTextDirectionHeuristic");
        builder.setTextDirection(heuristic);
    }
}
