// Stand-in for ExoPlayer's DecoderReuseEvaluation (dead copy in app.tasks.TaskRunnable kinds 2 and 5).
package decoder;

public final class ReuseEvaluation {
}
