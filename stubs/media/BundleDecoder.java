// Stand-in for ExoPlayer's Bundleable.Creator (fromBundle named decodeBundle) as BundleDispatcher's copied CREATORs implement it.
package media;

import android.os.Bundle;

public interface BundleDecoder {

    Bundleable decodeBundle(Bundle bundle);
}
