/*
 * Coded authentication failure subtype that passes code and message straight to its parent.
 */
package com.ai.bss.iot.auth.exception;

public class InvalidSessionIdException extends AuthenticationException {

    public InvalidSessionIdException(String code, String message) {
        super(code, message);
    }
}
