/*
 * Callback contract for receiving a notification payload as a string.
 */
package in.netcore.smartechfcm;

public interface Push {

    void onDataReceived(String payload);

}
