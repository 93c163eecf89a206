/*
 * Fixed table sending ValueType ordinal 1 to label 1, 3 to 2, 2 to 3 and 0 to 4.
 */
package app.events.internal;

// Maps ValueType ordinals to switch case labels.
public abstract class ScreenTypeMap {
   /**
    * Sized to the enum's constant count; any slot not assigned below stays 0.
    */
   public static final int[] $SwitchMap$app$events$internal$ValueType = new int[ValueType.values().length];

   static {
      try {
         $SwitchMap$app$events$internal$ValueType[1] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$events$internal$ValueType[3] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$events$internal$ValueType[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$events$internal$ValueType[0] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
