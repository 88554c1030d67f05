/*
 * Connection outcome callbacks: SocketClient reports connect success through onRusultCallBack and
 * accept or reject markers in received text through onConnectToCall.
 */
package garleno.p2p;

public interface OnConnectListerner {

    void onConnectToCall(boolean result);

    void onRusultCallBack(boolean result);

}
