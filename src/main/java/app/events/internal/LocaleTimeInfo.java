/*
 * Captures the device's current UTC offset in minutes and a lowercase language-country tag when
 * initialized.
 */
package app.events.internal;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import text.StringUtil;

public final class LocaleTimeInfo extends InitializableComponent {
   public long timezoneOffset;
   public String localeTag;

   @Override
   public final boolean onInitialize() {
      // Example: ZONE_OFFSET 3,600,000 ms plus DST_OFFSET 3,600,000 ms gives an offset of 120
      // minutes.
      Calendar calendar = Calendar.getInstance();
      // Zone offset plus daylight offset, in minutes.
      this.timezoneOffset = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
      Locale locale = Locale.getDefault();
      String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
      String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
      // For an English US locale this yields "en-us".
      this.localeTag = StringUtil.concat(language, "-", country);
      return false;
   }

   public LocaleTimeInfo(ServiceState state) {
      super(state);
   }
}
