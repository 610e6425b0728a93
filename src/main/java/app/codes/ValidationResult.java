/*
 * Pairs each validation outcome with a string resource id, which getResourceId returns for showing
 * as a message.
 */
package app.codes;

import com.lornera.wadiz.R;

public enum ValidationResult {

    // 이메일 //
    VALID_EMAIL(R.string.valid_email),
    VALID_SAME_EMAIL(R.string.valid_same_email),

    SUCCESS(R.string.success)
    ;

    private final int resourceId;

    ValidationResult(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
