package pgc.edu.pgcteacher.controller.utils;

import pgc.edu.pgcteacher.controller.interfaces.ApiInterface;

/**
 * The EMS interface under another name; it hands on to ApiUtils, so both use the same base URL.
 */
public class ApiUtilsTemp {
    public static ApiInterface getApiInterface() {
        return ApiUtils.getApiInterface();
    }
}
