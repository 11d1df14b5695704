// Stand-in for the measurement config keys read through MeasurementConfig.
package analytics.internal;

public final class ConfigKeys {
    public static final String CONFIG_VALUE_KEY = "config_value";
    public static final String DOUBLE_VALUE_KEY = "double_value";
    public static final String FLAG_VALUE_KEY = "flag_value";
    public static final String INT_VALUE_KEY = "int_value";
    public static final String LONG_VALUE_KEY = "long_value";
    public static final String RETRY_DELAY_KEY = "retry_delay";
}
