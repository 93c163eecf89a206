// Stand-in for ExoPlayer 2.18.1's Player.Listener (the app's video preview listener implements it):
// the callbacks the served ExoPlayer 2.14.2 Player.Listener also has (playback state, surface size,
// metadata, cues, device volume, media item transition, available commands, video size) are the
// served ones, which the served player calls; the others below have no served counterpart and are
// never called. Those still under their R8 names (and the Q1 argument types) are callbacks whose
// argument types do not show which one they are.
package playback;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import java.util.List;

import captions.CaptionGroup;

public interface PlayerListener extends Player.Listener {
    /**
     * Abstract here, unlike 2.18.1's defaulted callbacks: every implementer must define each.
     */
    void B(Q1.u0_2 value);

    void C(Q1.p_2 value);

    void D(Q1.q_2 value);

    void E(Q1.g0_2 value);

    /** 2.18.1's onCues(CueGroup), next to the served onCues(List). */
    void onCues(CaptionGroup cueGroup);

    void G(boolean flag);

    void onTrackSelectionParametersChanged(TrackSelectionParameters parameters);

    void L(Q1.q_2 value);

    void O(boolean flag);

    void b(int code);

    void c(int code);

    void j(int code);

    void n(boolean flag);

    void q();

    void r(Q1.S0 value);

    void t();

    void u(boolean flag);

    void w(int code, boolean flag);

    void x(int code, boolean flag);

    /** 2.18.1's onPositionDiscontinuity(oldPosition, newPosition, reason), its arguments in R8's order. */
    void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition);

    void z(Q1.w0_2 value);
}
