// Stand-in for the BGAQRCode library's BarcodeType (cn.bingoogolapple.qrcode.core): which kinds of
// code a scanning view reads.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL,
    TWO_DIMENSION
}
