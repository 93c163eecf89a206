// Stand-in for Firebase measurement's upload batch proto (not served): only used as a field type.
package com.google.android.gms.internal.measurement;

public final class UploadBatch {
}
