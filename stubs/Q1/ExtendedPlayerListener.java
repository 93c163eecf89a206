// Stand-in for ExoPlayer 2.18.1's Player.Listener under its R8 name (the app's video preview
// listener implements it) as an extension of the served Player.Listener: the callbacks the served
// listener has are implemented under their own names; the others keep their R8 names (those whose
// callback is known carry its name) and are never called.
package Q1;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import q2.CueGroup;

public interface ExtendedPlayerListener extends Player.Listener {
    void B(u0_2 value);

    void C(p_2 value);

    void D(q_2 value);

    void E(g0_2 value);

    void onCues(CueGroup cueGroup);

    void G(boolean flag);

    void onTrackSelectionParametersChanged(TrackSelectionParameters parameters);

    void L(q_2 value);

    void O(boolean flag);

    void b(int code);

    void c(int code);

    void j(int code);

    void n(boolean flag);

    void q();

    void r(S0 value);

    void t();

    void u(boolean flag);

    void w(int code, boolean flag);

    void x(int code, boolean flag);

    void z(w0_2 value);
}
