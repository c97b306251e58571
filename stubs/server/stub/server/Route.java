// Stand-in for the app's two web services (EMS and CMS), written for this project: not the real back end.
package stub.server;

/** One back-end call; the returned object is sent as the JSON reply (Gson). */
public interface Route {
    Object handle(Req r) throws Exception;
}
