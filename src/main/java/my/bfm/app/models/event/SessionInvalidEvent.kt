package my.bfm.app.models.event

/**
 * Posted on EventBus when the session can no longer be authenticated.
 */
class SessionInvalidEvent
