// Stand-in for the GL thread of the GLTextureView copy as MediaPipeline's merged GLThreadManager (threadExiting) marks it.
package gl;

public class GlThread extends Thread {

    public boolean exited;
}
