/*
 * Callback receiving the response text when a UrlConnector request finishes.
 */
package in.netcore.smartechfcm.amplifier;

public interface ResponseHandler {

    void onResponse(String data);

}
