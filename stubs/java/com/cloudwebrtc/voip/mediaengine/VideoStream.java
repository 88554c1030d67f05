// Stand-in for the SIP engine's video stream of a call (com.cloudwebrtc.voip.mediaengine). No
// camera is opened and no frames arrive here, so the observer is never told of rates or sizes;
// the camera, renderer, size and direction the app sets are kept as the stream's state.
package com.cloudwebrtc.voip.mediaengine;

public class VideoStream {
    private VideoStreamObserver observer;
    private MediaDirection direction = MediaDirection.SendRecv;
    private int cameraIndex;
    private int captureRotation;
    private Object preview;
    private long renderer;
    private int width;
    private int height;
    private int frameRate;
    private int bitRate;

    public void RegisterVideoStreamObserver(VideoStreamObserver observer) {
        this.observer = observer;
    }

    public CallStatistics GetCallStatistics() {
        return new CallStatistics();
    }

    public void ChangeCamera(int cameraIndex, int rotation, Object preview) {
        this.cameraIndex = cameraIndex;
        this.captureRotation = rotation;
        this.preview = preview;
    }

    public void ChangeCaptureRotation(int rotation) {
        captureRotation = rotation;
    }

    public void SetMediaDirection(MediaDirection direction) {
        this.direction = direction;
    }

    public void SetupVideoStream(int cameraIndex, long videoFrameQueue, long renderer, int rotation,
                                 int width, int height, int frameRate, int bitRate) {
        this.cameraIndex = cameraIndex;
        this.renderer = renderer;
        this.captureRotation = rotation;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
    }
}
