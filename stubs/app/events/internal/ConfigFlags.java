// Stand-in for Firebase measurement's flag registry (not served): every flag, registered in flags; all are off by default.
package app.events.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Each flag is built with its fixed default and added to flags in declaration order as the class
 * initializes, so the list holds every flag declared here.
 */
public final class ConfigFlags {
    public static final List<Flag> flags = new ArrayList<>();

    public static final Flag deleteEmptyParams = flag("measurement.default_params.delete_when_empty", false);
    public static final Flag backfillParams = flag("measurement.default_params.backfill", false);
    public static final Flag pruneEnabled = flag("measurement.prune.enabled", false);
    public static final Flag pruneByAge = flag("measurement.prune.by_age", false);
    public static final Flag maxPruneBatches = flag("measurement.prune.max_batches", 0);
    public static final Flag maxPruneAge = flag("measurement.prune.max_age_millis", 0L);
    public static final Flag pruneBatchCount = flag("measurement.prune.batch_count", 0);
    public static final Flag finishPruningEnabled = flag("measurement.prune.finish", false);
    public static final Flag triggerUris = flag("measurement.trigger_uris.enabled", false);
    public static final Flag triggerUriMaxAge = flag("measurement.trigger_uris.max_age_millis", 0L);
    public static final Flag triggerRetry = flag("measurement.trigger_uris.retry", false);
    public static final Flag COPY_BUNDLES = flag("measurement.bundles.copy", false);
    public static final Flag ARRAY_VALUES = flag("measurement.params.array_values", false);

    private ConfigFlags() {
    }

    private static Flag flag(String name, Object defaultValue) {
        Flag flag = new Flag(name, defaultValue, null);
        flags.add(flag);
        return flag;
    }
}
