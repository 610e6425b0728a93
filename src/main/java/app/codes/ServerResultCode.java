/*
 * Pairs each server result constant with a result code string. getCode returns that string, so a
 * response code can be matched against the constants.
 */
package app.codes;

public enum ServerResultCode {
    OK("", "SUSS000"),
    APP_VERSION_MAJOR("", "SUSAA01"),
    APP_VERSION_MINOR("", "SUSAA02"),
    SERVER_WORKING("", "ERR0099"),
    JOIN_VALID("", "SUSBA03"),
    /**
     * Unlike the other codes, which are seven characters, this one is five.
     */
    IVCDE("", "IVCDE"),
    EMAIL_NOT_VALID("", "SUSBA23"),
    SESSION_NOT_FOUND("", "SUSBA24"),
    USER_REFRESH("", "SUSBA25"),
    SAME_EMAIL("", "SUSBA62"),
    MAX_PASSWORD_ATTEMPTS("", "SUSBA65"),
    ;

    private final String type;
    private final String code;

    ServerResultCode(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
