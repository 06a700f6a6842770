/*
 * Stands in for the YUV monitor's OpenGL renderer (its shaders and textures: a renderer that is
 * not rebuilt): asks its view to draw each frame it is given (the view holds whether it is
 * paused); it draws nothing itself.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import com.tuya.smart.ipc.yuv.monitor.texture.GLESTextureView;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class YuvRenderer implements GLSurfaceView.Renderer {
    private final GLESTextureView view;

    public YuvRenderer(GLESTextureView view) {
        this.view = view;
    }

    public void setFrameSize(int width, int height) {
    }

    public void updateYuvData(ByteBuffer y, ByteBuffer u, ByteBuffer v) {
        view.requestRender();
    }

    public void onResume() {
    }

    public void onPause() {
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
