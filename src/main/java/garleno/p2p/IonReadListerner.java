/*
 * Receives data read from a socket channel, already decoded into a String.
 */
package garleno.p2p;

/**
 * socket的读取接口,从通道读到数据后回调到具体的处理中
 */

public interface IonReadListerner {
    void onCallBack(String data);
}
