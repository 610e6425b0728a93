/*
 * Pairs each code constant with a code string and a type name, both set at construction and
 * exposed through getters.
 */
package app.codes;

public enum CodeType {
    SIMPLE("", ""),
    ;

    private final String code;
    private final String typeName;

    CodeType(String code, String typeName) {
        this.code = code;
        this.typeName = typeName;
    }

    public String getCode() {
        return code;
    }

    public String getTypeName() {
        return typeName;
    }
}
