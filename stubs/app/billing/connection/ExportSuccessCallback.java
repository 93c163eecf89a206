// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams under the name its copied null check (ProductDetailsParamsValidator) casts to; billing.ProductParams is one.
package app.billing.connection;

public interface ExportSuccessCallback {
}
