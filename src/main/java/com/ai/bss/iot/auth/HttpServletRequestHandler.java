/*
 * Defines a single hook that subclasses implement to process a servlet request.
 */
package com.ai.bss.iot.auth;

import javax.servlet.http.HttpServletRequest;

public abstract class HttpServletRequestHandler {

    public abstract void handleRequest(HttpServletRequest httpServletRequest);
}
