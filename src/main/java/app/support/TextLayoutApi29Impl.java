/*
 * Answers two text-layout queries with TextView's own API 29 methods: whether it scrolls
 * horizontally, and which text direction heuristic the StaticLayout builder receives.
 */
package app.support;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextLayoutApi29Impl extends TextLayoutApi28Impl {
    @Override
    public boolean isHorizontallyScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(textView.getTextDirectionHeuristic());
    }
}
