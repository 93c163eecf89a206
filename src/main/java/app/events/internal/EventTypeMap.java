/*
 * Fixed table translating ValueType ordinals 0 to 3 into labels 1 to 4 in the same order, for
 * switches over that enum.
 */
package app.events.internal;

// Maps ValueType ordinals to switch case labels.
public abstract class EventTypeMap {
   /**
    * Sized to the enum's constant count; any slot not assigned below stays 0.
    */
   public static final int[] $SwitchMap$app$events$internal$ValueType = new int[ValueType.values().length];

   static {
      try {
         $SwitchMap$app$events$internal$ValueType[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$events$internal$ValueType[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$events$internal$ValueType[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$events$internal$ValueType[3] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
