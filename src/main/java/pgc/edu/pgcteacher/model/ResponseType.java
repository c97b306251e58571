/*
 * Maps the server's string status codes to named outcomes.
 */
package pgc.edu.pgcteacher.model;

public enum ResponseType {
    SUCCESS, FAILURE, DATA_NO_FOUND, INVALID_USERNAME_PASSWORD, NOT_ENROLLED, PASSWORD_LENGTH, WRONG_INPUT_STRING, DATA_NOT_POSTED;

    /**
     * Recognises only 900–904 and 906–908. "905" or any other string returns null, and a null code
     * throws NullPointerException because a switch on a String calls its hashCode.
     */
    public static ResponseType getTypeFromCode(String code) {
        switch (code) {
            case "900":
                return SUCCESS;
            case "901":
                return FAILURE;
            case "902":
                return DATA_NO_FOUND;
            case "903":
                return INVALID_USERNAME_PASSWORD;
            case "904":
                return NOT_ENROLLED;
            case "906":
                return PASSWORD_LENGTH;
            case "907":
                return WRONG_INPUT_STRING;
            case "908":
                return DATA_NOT_POSTED;
        }
        return null;
    }
}
