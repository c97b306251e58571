package pgc.edu.pgcteacher.model;

/**
 * EMS reply {"data": ..., "message": {...}} to session_checker; ApplicationUtils.session_check
 * sends the call and reads nothing of the reply.
 */
public class Session_Receiver {
}
