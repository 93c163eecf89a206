package com.google.android.gms.internal.measurement;

/**
 * A two-slot holder used in several roles: a value link of a toString builder (B the value, C the
 * next link), and the product-details parameters of a billing flow (B the product, C the offer
 * token).
 */
public final class Z1_2 {
    public Object B;
    public Object C;

    /**
     * Only this constructor sets B; the int constructors leave both slots null.
     */
    public Z1_2(Object value) {
        this.B = value;
    }

    public Z1_2(int kind) {
    }

    public Z1_2(int kind, int flags) {
    }

    /** Play Billing's ApiFailure log message: starts a builder whose message is a new holder. */
    public static com.google.android.gms.internal.play_billing.Y1_2 r() {
        return new com.google.android.gms.internal.play_billing.Y1_2();
    }

    /** Play Billing's ApiFailure log message: B holds the failed operation, C the details. */
    public static void q(Z1_2 failure, int operation) {
        // The operation is boxed to an Integer in B; C is left as it was.
        failure.B = operation;
    }

    /**
     * Measurement script engine's evaluator (TemplateStore kinds 14, 15): the engine is not
     * served, so a node evaluates to itself in any scope.
     */
    public final ScriptValue B(app.template.TemplateStore scope, ScriptValue node) {
        // The scope is not read, and the same node instance is returned.
        return node;
    }

    /** CardView delegate (MediaPipeline): whether the card keeps content clear of the corners. */
    public final boolean p() {
        // False when C is null or holds anything other than a CardView.
        return C instanceof androidx.cardview.widget.CardView
                && ((androidx.cardview.widget.CardView) C).getPreventCornerOverlap();
    }

    /** CardView delegate (MediaPipeline): the padding the shadow needs, applied to the card. */
    public final void z(int left, int top, int right, int bottom) {
        ((android.view.View) C).setPadding(left, top, right, bottom);
    }
}
