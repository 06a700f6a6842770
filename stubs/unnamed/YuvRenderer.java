/*
 * Stands in for the YUV monitor's OpenGL renderer (its shaders and textures: a renderer that is
 * not rebuilt): keeps the latest frame's size and planes and asks its view to draw each one; it
 * draws nothing itself.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import com.tuya.smart.ipc.yuv.monitor.texture.GLESTextureView;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class YuvRenderer implements GLSurfaceView.Renderer {
    private final GLESTextureView view;
    private int width;
    private int height;
    private ByteBuffer y;
    private ByteBuffer u;
    private ByteBuffer v;
    private boolean paused;

    public YuvRenderer(GLESTextureView view) {
        this.view = view;
    }

    public void setFrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void updateYuvData(ByteBuffer y, ByteBuffer u, ByteBuffer v) {
        this.y = y;
        this.u = u;
        this.v = v;
        if (!paused) {
            view.requestRender();
        }
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
