package pgc.edu.pgcteacher.model;

/**
 * The "Meta" block ({"Status", "Message"}) of a CMS questions reply; nothing reads it.
 */
public class Meta1 {
}
