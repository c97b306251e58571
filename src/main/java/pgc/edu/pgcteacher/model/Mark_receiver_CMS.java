package pgc.edu.pgcteacher.model;

/**
 * CMS reply row to marking a question, shaped like Delete_receiver_CMS ("Data", "Meta"); the
 * caller checks only that the call succeeded and reads nothing of it.
 */
public class Mark_receiver_CMS {
}
