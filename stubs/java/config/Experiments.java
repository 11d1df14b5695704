// Stand-in for Glide's GlideExperiments: the enabled experiments by class.
package config;

import java.util.HashMap;
import java.util.Map;

public class Experiments {
    public final Map<Class<?>, Object> enabled = new HashMap<>();
}
