package com.midadex.realmwalker.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

/**
 * Top-level config registered with AutoConfig. It exists so the partitioning serializer can give
 * each section its own file: every section is one field here, and its class's own {@code @Config}
 * name becomes the file name under {@code config/realmwalker/}, so {@link #server} is kept in
 * {@code config/realmwalker/server.json5}.
 */
@Config(name = "realmwalker")
public class RealmwalkerConfigWrapper extends PartitioningSerializer.GlobalData {

    /** The server section; RealmwalkerConfig caches this instance after registration. */
    public RealmwalkerConfig server = new RealmwalkerConfig();
}
