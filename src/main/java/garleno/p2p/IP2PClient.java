package garleno.p2p;

/**
 * p2p 接口
 */
public interface IP2PClient {
    void connect2OtherClient();
}
