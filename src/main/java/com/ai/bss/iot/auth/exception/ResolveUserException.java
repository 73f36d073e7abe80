/*
 * Another coded authentication failure subtype, forwarding code and message to its parent.
 */
package com.ai.bss.iot.auth.exception;

public class ResolveUserException extends AuthenticationException {

    public ResolveUserException(String code, String message) {
        super(code, message);
    }
}
