package app.support;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextLayoutImpl {
    /**
     * Sets no text direction; the API 29 subclass overrides this.
     */
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
    }

    /**
     * Get is view scrollable horizontally.
     *
     * @param tv The {@link TextView} instance.
     * @return {@code true} if the view is scrollable horizontally.
     */
    public boolean isHorizontallyScrollable(TextView tv) {
        return (Boolean) ReflectionHelper.invokeMethod(tv, Boolean.FALSE, "getHorizontallyScrolling");
    }
}
