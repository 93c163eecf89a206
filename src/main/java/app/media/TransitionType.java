/*
 * Lists the transition styles that can be chosen, as plain constants with no data.
 */
package app.media;

public enum TransitionType {

	THAW,
	SCALE_OUT,
	SCALE_IN,
	SCALE_TRANS,
	WINDOW,
	HORIZONTAL_TRANS_LEFT,
	HORIZONTAL_TRANS_RIGHT,
	VERTICAL_TRANS_UP,
	VERTICAL_TRANS_DOWN,
	GRADIENT,
	TEST
}
