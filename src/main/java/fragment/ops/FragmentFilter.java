/*
 * Declares one test over parallel lists of records and pop flags.
 */
package fragment.ops;

import java.util.ArrayList;

public interface FragmentFilter {
    boolean matches(ArrayList records, ArrayList isRecordPop);
}
