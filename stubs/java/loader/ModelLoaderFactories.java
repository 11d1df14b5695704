// Stand-in for Glide's model loader factories chosen by index (UNIT is the unit loader's), registered in the registry.
package loader;

public class ModelLoaderFactories {
    public static final ModelLoaderFactories UNIT = new ModelLoaderFactories(0);

    public ModelLoaderFactories(int kind) {
    }
}
