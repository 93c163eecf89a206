// Stand-in for ExoPlayer 2.18.1's Player.Listener under its R8 name and R8 method names (the app's
// video preview listener implements them): the served Player.Listener callbacks that have a
// renamed counterpart are passed on to it (playback state, surface size, metadata, cues, device
// volume); the other renamed callbacks have no served counterpart and are never called.
package Q1;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface y0_2 extends Player.Listener {
    @Override
    default void onPlaybackStateChanged(int state) {
        A(state);
    }

    @Override
    default void onSurfaceSizeChanged(int width, int height) {
        H(width, height);
    }

    @Override
    default void onMetadata(Metadata metadata) {
        I(metadata);
    }

    @Override
    default void onCues(List<Cue> cues) {
        v(cues);
    }

    @Override
    default void onDeviceVolumeChanged(int volume, boolean muted) {
        N(volume, muted);
    }

    void A(int state);

    void B(u0_2 value);

    void C(p_2 value);

    void D(q_2 value);

    void E(g0_2 value);

    void F(q2.c_2 value);

    void G(boolean flag);

    void H(int width, int height);

    void I(Metadata metadata);

    void J(E2.x_2 value);

    void K(A2.y_2 value);

    void L(q_2 value);

    void M(x0_2 value);

    void N(int volume, boolean muted);

    void O(boolean flag);

    void b(int code);

    void c(int code);

    void j(int code);

    void l(e0_2 value, int code);

    void n(boolean flag);

    void q();

    void r(S0 value);

    void t();

    void u(boolean flag);

    void v(List items);

    void w(int code, boolean flag);

    void x(int code, boolean flag);

    void y(int code, z0 first, z0 second);

    void z(w0_2 value);
}
