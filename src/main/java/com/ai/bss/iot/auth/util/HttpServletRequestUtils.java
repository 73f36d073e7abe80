/*
 * Static helpers that read the sessionId and sign headers, keep a Session under the request
 * attribute "session", and copy user-info JSON into a SessionContext.
 */
package com.ai.bss.iot.auth.util;

import com.ai.abc.core.session.Session;
import com.ai.abc.core.session.SessionContext;
import com.alibaba.fastjson.JSONObject;

import javax.servlet.http.HttpServletRequest;

public class HttpServletRequestUtils {

    public static String getSessionId(HttpServletRequest httpServletRequest) {
        return httpServletRequest.getHeader("sessionId");
    }

    public static String getSign(HttpServletRequest httpServletRequest) {
        return httpServletRequest.getHeader("sign");
    }

    public static Session getSession(HttpServletRequest httpServletRequest) {
        // Yields null until a session has been stored on this request; any other type under that
        // key fails the cast.
        return (Session) httpServletRequest.getAttribute("session");
    }

    public static void setSession(Session session, HttpServletRequest httpServletRequest) {
        httpServletRequest.setAttribute("session", session);
    }

    public static SessionContext resolveSessionContext(JSONObject userInfo) {
        // Missing user info gives a null context, not an empty one.
        if (userInfo == null) {
            return null;
        }
        SessionContext sessionContext = new SessionContext();
        sessionContext.putAll(userInfo);
        return sessionContext;
    }
}
