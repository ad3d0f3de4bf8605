package messaging

/**
 * The call to Play services that asks for the app's push token. Its reply bundle holds the token as
 * "registration_id" (or "unregistered"), or an "error" (see app.core.TaskRunner, which reads the reply).
 */
class TokenRpc
