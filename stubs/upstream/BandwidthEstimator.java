// Stand-in for ExoPlayer 2.18.1's BandwidthMeter as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the player's bandwidth estimate.
package upstream;

public interface BandwidthEstimator {
    long getBitrateEstimate();
}
