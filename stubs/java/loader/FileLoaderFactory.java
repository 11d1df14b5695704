// Stand-in for Glide's FileLoader.Factory, registered in the registry.
package loader;

public class FileLoaderFactory {
    public FileLoaderFactory(ModelLoaderFactories opener) {
    }
}
