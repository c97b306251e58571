package pgc.edu.pgcteacher.model;

/**
 * EMS reply {"data": [ProgramsReceiverModel...], "message": {...}} of get_programs_new, which
 * nothing calls.
 */
public class Programs_receiver {
}
