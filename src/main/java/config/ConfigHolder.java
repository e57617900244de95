/*
 * Keeps a default Config built from three nulls and a shared config that starts null.
 */
package config;

import settings.Config;

public abstract class ConfigHolder {

    public static final Config defaultConfig = new Config(
            null, null, null
    );

    public static Config config;

}
