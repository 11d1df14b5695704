// Stand-in for ExoPlayer's renderer event listener.
package render;

public interface RendererListener {
}
