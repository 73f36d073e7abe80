/*
 * String codes passed to the auth exceptions: 10001 auth failure, 10002 invalid session, 10003
 * user info parse failure, 10004 illegal access.
 */
package com.ai.bss.iot.auth.constant;

public class IotAuthConsts {

    public static final String EXCEPTION_CODE_INVALID_SESSION = "10002";

    public static final String EXCEPTION_CODE_AUTH_FAILED = "10001";

    public static final String EXCEPTION_CODE_FAILED_PARSE_USER_INFO = "10003";

    public static final String EXCEPTION_CODE_ILLEGAL_ACCESS = "10004";
}
