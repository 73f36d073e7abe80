// Stand-in for the com.ai.abc core framework's Session.
package com.ai.abc.core.session;

public class Session {

    private final SessionContext sessionContext;

    public Session(String sessionId, SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }
}
