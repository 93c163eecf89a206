// Stand-in for ExoPlayer 2.18.1's StreamVolumeManager.VolumeChangeReceiver as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the receiver type of the stream volume controller; the served player registers its own receiver, so this one is never registered.
package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VolumeChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
